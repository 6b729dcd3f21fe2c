/*
 * Gson model of the stored login response: an access token plus the driver's name, id and phone,
 * all read-only through getters.
 */
package com.ixromex.multiserviceoperator.models;

public class ModelDriverDetails {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * SessionManager reads this for the bearer header; if the JSON lacks it, the value is null
         * and ApiManager sends "Bearer null".
         */
        private String access_token;
        private DriverBean driver;

        public String getAccess_token() {
            return access_token;
        }

        public DriverBean getDriver() {
            return driver;
        }
    }

    public static class DriverBean {
        private String first_name;
        private String id;
        private String phone_number;

        public String getFirst_name() {
            return first_name;
        }

        public String getId() {
            return id;
        }

        public String getPhone_number() {
            return phone_number;
        }
    }
}
