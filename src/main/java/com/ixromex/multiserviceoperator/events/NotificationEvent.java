/*
 * Immutable push event of four strings set at construction; only type and segmentData have
 * getters.
 */
package com.ixromex.multiserviceoperator.events;

public class NotificationEvent {
    private final String type;
    private final String notificationType;
    private final String segmentType;
    private final String segmentData;

    /**
     * No parsing or checks here; each value is stored exactly as passed, nulls included.
     */
    public NotificationEvent(String type, String notificationType, String segmentType, String segmentData) {
        this.type = type;
        this.notificationType = notificationType;
        this.segmentType = segmentType;
        this.segmentData = segmentData;
    }

    public String getType() {
        return type;
    }

    public String getSegmentData() {
        return segmentData;
    }
}
