/*
 * Holds app-wide strings, each computed once during class initialization by passing a stored
 * argument through getDecrypt with the shared DES_KEY. The fields are public and not final, so
 * other code can overwrite them, and changing DES_KEY later does not recompute values already set.
 */
package com.belredor.taxidriver.app.utils;

public class constants {

    /**
     * This must stay above the fields that call getDecrypt. Static initializers run top to bottom,
     * so declaring it lower would leave it null while they are decrypted.
     */
    public static String DES_KEY = "changeme";

    public static String youhaves = getDecrypt("");
    public static String youchance = getDecrypt("");
    public static String ultralimit = getDecrypt("");
    public static String nomoneyRePay = getDecrypt("");
    public static String havemoneyPay = getDecrypt("");
    public static String configurationURL = getDecrypt("");
    public static String losethis = getDecrypt("");
    public static String attestating = getDecrypt("");
    public static String payfail = getDecrypt("");
    public static String paySuccess = getDecrypt("");
    public static String paing = getDecrypt("");
    public static String receiveTestMsg = getDecrypt("");
    public static String offduty = getDecrypt("");
    public static String comingsoon = getDecrypt("");
    public static String databaseOnCreate = getDecrypt("");
    public static String databaseOnUpgrade = getDecrypt("");
    public static String datamonitoring = getDecrypt("");

    // Returns the input unchanged if decryption fails
    public static String getDecrypt(String youhaves) {
        try {
            // The parameter shadows the static field youhaves, so this assignment changes only the
            // local value. It never changes the field.
            youhaves = DES.decryptDES(youhaves, DES_KEY);
        } catch (Exception e) {
            // The error is only printed, so a caller cannot tell a failed decryption from a string
            // that was already plain.
            e.printStackTrace();
        }

        return youhaves;
    }
}
