/*
 * App-wide static configuration: the server host chosen for requests, the image URL prefix built
 * from it, and parallel icon and name tables indexed by insurance type number. Interface constant
 * groups name the conversation kinds, insurance type keys, type numbers and policy types.
 */
package com.valroto.foxcrm.util;

import com.valroto.foxcrm.R;

public class Config {

    public static boolean DEBUG = false;

    public static String HOST_LOCAL = "http://192.168.29.98:81/jobbox";
    public static String HOST_DEV = "http://203.0.113.10";
    public static String HOST_DEV_NEW = "https://dev-api.example";
    public static String HOST_LIVE = "https://live-server.example";
    public static String HOST_LIVE_NEW = "https://app-api.example";
    /**
     * HOST picks one of the host constants above.
     */
    public static String HOST = Config.HOST_LIVE_NEW;
    /**
     * Computed once during class initialisation from HOST, so reassigning HOST at runtime does not
     * change IMG_HOST.
     */
    public static String IMG_HOST = Config.HOST + "/uploads/app/public/doc/";
    public static String FILE_PROVIDER = ".fileprovider";
    /**
     * Parallel to InsuranceTypeNames: both have ten entries, so one index selects an icon and its
     * label; for example, index 7 gives R.drawable.car and "Auto Insurance".
     */
    public static int InsuranceTypeIcons[] = {R.drawable.airplane, R.drawable.mdi_lifebuoy, R.drawable.airplane, R.drawable.visitor, R.drawable.supervisa, R.drawable.multitrip, R.drawable.mdi_lifebuoy, R.drawable.car, R.drawable.home, R.drawable.investment};
    public static String[] InsuranceTypeNames = {"", "Life Insurance","Travel Insurance","Visitor Insurance","Supervisa","Multi Trip","Disability / Critical Illness","Auto Insurance","Home Insurance","Investment"};

    public interface ConversationType {
        public static int ALL = 0;
        public static int CONVERSATION = 1;
        public static int APPOINTMENT = 2;
        public static int TASK = 3;
    }

    public interface InsuranceType {
        public static String LIFE = "life";
        public static String TRAVEL = "travel";
        public static String VISITOR = "visitor";
        public static String SUPERVISA = "supervisa";
    }

    /**
     * Values index the two arrays above; AUTO 7, HOME 8 and INVESTMENT 9 select the auto, home and
     * investment entries.
     */
    public interface InsuranceTypeNumbers {
        public static int LIFE = 1;
        public static int TRAVEL = 0;
        public static int VISITOR = 0;
        public static int SUPERVISA = 0;
        public static int AUTO = 7;
        public static int HOME = 8;
        public static int INVESTMENT = 9;
    }

    public interface PolicyType {
        public static String SINGLE = "Single";
        public static String Couple = "Couple";
        public static String Family = "Family";
    }
}
