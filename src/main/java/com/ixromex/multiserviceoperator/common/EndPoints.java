/*
 * Holds each server endpoint as an android.util.Pair of a tag and a relative path. Callers hand a
 * pair to the API manager's postRequest. WalletActivity also passes its pair on to the callback so
 * a retry can reuse it. Pair's fields are final, so these shared constants cannot be changed
 * through any reference.
 */
package com.ixromex.multiserviceoperator.common;

import android.util.Pair;

/**
 * Each endpoint as its tag and its path below the session's base URL.
 */
public class EndPoints {
    /**
     * Each tag is the same text as its field name.
     */
    public static final Pair<String, String> AcceptRejectCounterBiddingOrder = new Pair<>("AcceptRejectCounterBiddingOrder", "api/driver/handyman/bidding-order/action");
    public static final Pair<String, String> AddMoneyinWallet = new Pair<>("AddMoneyinWallet", "api/driver/add-money");
    public static final Pair<String, String> BiddingOrderDetails = new Pair<>("BiddingOrderDetails", "api/driver/handyman/bidding-order/details");
    public static final Pair<String, String> CHECK_STATUS = new Pair<>("CHECK_STATUS", "api/driver/fenvetia/check-status");
    public static final Pair<String, String> DEBIT_API = new Pair<>("DEBIT_API", "api/driver/fenvetia/debit");
    /**
     * The location service posts here on every fix with latitude, longitude, bearing and status.
     */
    public static final Pair<String, String> LocationUpdater = new Pair<>("LocationUpdater", "api/driver/location");
    public static final Pair<String, String> MakePaymentOnline = new Pair<>("MakePaymentOnline", "api/driver/online-payment");
    public static final Pair<String, String> Payment_Status = new Pair<>("Payment_Status", "api/driver/online-payment/status");
    public static final Pair<String, String> Configuration = new Pair<>("Configuration", "api/driver/configuration");
    public static final Pair<String, String> OnlineOffline = new Pair<>("OnlineOffline", "api/driver/online-offline");
    public static final Pair<String, String> SegmentConfiguration = new Pair<>("SegmentConfiguration", "api/driver/segment/configuration");
    public static final Pair<String, String> SliderData = new Pair<>("SliderData", "api/driver/slider");
    public static final Pair<String, String> HeatMap = new Pair<>("HeatMap", "api/driver/heat-map");
    public static final Pair<String, String> Segments = new Pair<>("Segments", "api/driver/segment/services");
    public static final Pair<String, String> SaveSegmentSetup = new Pair<>("SaveSegmentSetup", "api/driver/segment/save");
    public static final Pair<String, String> ActiveLeads = new Pair<>("ActiveLeads", "api/driver/leads/active");
    public static final Pair<String, String> Leads = new Pair<>("Leads", "api/driver/leads");
    public static final Pair<String, String> BiddingLeads = new Pair<>("BiddingLeads", "api/driver/handyman/bidding-orders");
    public static final Pair<String, String> LeadDetails = new Pair<>("LeadDetails", "api/driver/leads/details");
    /**
     * Together with the four requests from ArriveAtPickup through PassRide below, this is sent by
     * the tracking screen with booking_id; CancelReasons sends segment_slug instead.
     */
    public static final Pair<String, String> RideInfo = new Pair<>("RideInfo", "api/driver/booking/info");
    public static final Pair<String, String> AcceptBooking = new Pair<>("AcceptBooking", "api/driver/booking/accept");
    /**
     * Sent when the driver completes the slide; success starts the waiting timer.
     */
    public static final Pair<String, String> ArriveAtPickup = new Pair<>("ArriveAtPickup", "api/driver/booking/arrive");
    public static final Pair<String, String> CancelReasons = new Pair<>("CancelReasons", "api/driver/cancel-reasons");
    /**
     * Takes booking_id and cancel_reason_id; the reason id comes from the CancelReasons list.
     */
    public static final Pair<String, String> CancelRide = new Pair<>("CancelRide", "api/driver/booking/cancel");
    /**
     * PassRide and PassRideCancel are sent in that order, the second 5000 ms after the first
     * succeeds.
     */
    public static final Pair<String, String> PassRide = new Pair<>("PassRide", "api/driver/booking/pass");
    public static final Pair<String, String> PassRideCancel = new Pair<>("PassRideCancel", "api/driver/booking/pass-cancel");
    public static final Pair<String, String> RideDetails = new Pair<>("RideDetails", "api/driver/booking/details");
    public static final Pair<String, String> RideComplete = new Pair<>("RideComplete", "api/driver/booking/complete");
    public static final Pair<String, String> FoodGroceryOrder = new Pair<>("FoodGroceryOrder", "api/driver/order/details");
    public static final Pair<String, String> PaymentCollection = new Pair<>("PaymentCollection", "api/driver/order/payment-info");
    public static final Pair<String, String> CompleteOrder = new Pair<>("CompleteOrder", "api/driver/order/complete");
    public static final Pair<String, String> PartialAccept = new Pair<>("PartialAccept", "api/driver/order/partial-accept");
    public static final Pair<String, String> FenvetiaNetworks = new Pair<>("FenvetiaNetworks", "api/driver/fenvetia/networks");
    /**
     * Posted with an empty body; the response carries the balance and the transactions.
     */
    public static final Pair<String, String> WalletTransactions = new Pair<>("WalletTransactions", "api/driver/wallet/transactions");
    /**
     * Posted with an empty body; each returned row has an amount and a status.
     */
    public static final Pair<String, String> CashOuts = new Pair<>("CashOuts", "api/driver/wallet/cash-outs");
    public static final Pair<String, String> CMSPages = new Pair<>("CMSPages", "api/driver/cms/pages");
}
