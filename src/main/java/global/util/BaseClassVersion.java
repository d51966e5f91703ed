/*
 * Keeps fixed application, database schema and build version strings and returns them with display
 * prefixes.
 */
package global.util;

public class BaseClassVersion {
    static String version = "2.0.11";
    static String displayVersion = " CopyRight (c) Examplesoft 2018";
    static String DBversion_seg = "4.1.1";
    static String DBversion_audit = "1.1.2";
    static String Build_Verion="2018-08-21 15:37";
    
    public static String getVersion () { return "v="+ version; }
    
    public static String getDBVersion(String app ) {
        
        // "seg" and "audit" in any case pick their schema version; any other name gets the
        // application version, and null throws NullPointerException.
        return app.equalsIgnoreCase("seg")?DBversion_seg: 
            app.equalsIgnoreCase("audit")?DBversion_audit: version;
    }
    
    public static String getDisplayVersion () { return displayVersion; }
    
    public static String getBuildVersion() { return "Build Verion: " + Build_Verion  ; }
}
