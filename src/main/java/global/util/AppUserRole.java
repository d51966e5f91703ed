/*
 * Maps stored role strings to the Role enum and back to labels and numeric ranks, and tests a
 * string for one exact role. Every isUser* check here parses through getRole and matches only that
 * one role, while Authentication ranks roles by enum order.
 */
package global.util;

public class AppUserRole {

    public static String ADMIN_FIRST_USE = "ADMIN_FIRST_USE";

    public static String ALL_DATA_SET = "ALL_"; 
    
    /**
     * Declaration order is the rank that compareTo uses in Authentication, lowest first, so
     * reordering the constants changes who passes its >= checks.
     */
    public enum Role {UNKNOWN,  UNAUTHORISED, READER, USER, ADV, ADMIN }

    /**
     * Names match in any case, so "reader" gives READER; ADMIN_FIRST_USE matches only exactly and
     * yields ADMIN, so "admin_first_use" gives UNKNOWN, as does an empty type.
     */
    static public Role getRole (String type ) {
        if (!Util.strEmpty(type)) {
            for (Role r: Role.values() )
                if (r.name().equalsIgnoreCase(type) )
                    return r;
            
            if (type.equals(ADMIN_FIRST_USE) )
                return Role.ADMIN;
        }
        return Role.UNKNOWN;
    }
    
    static public String getRoleDesc (Role r, boolean all_client) {
        String all = all_client? "All-client " : "";
       switch (r ) {
           case UNAUTHORISED: return all +"Unauthorised";
           case READER:  return all +"View Results Only";
           case USER : return all +"Normal User";
           case ADV: return all +"Advanced User";
           case ADMIN : return all +"Administrator";
           // Only UNKNOWN reaches here, giving its name with underscores as spaces, passed through
           // Util.initCap.
           default:
               return all + Util.initCap(  r.name().replace("_", " "));
       }
    }
    /**
     * A role with a greater order ranks over one with a smaller order.
     */
    static public int getRoleOrder (Role r ) {
        switch (r ) {
            case UNKNOWN: return -10;
            case UNAUTHORISED: return 0;
            case READER: return 5;
            case USER : return 10;
            case ADV: return 50;
            case ADMIN : return 100;
        }
        // Each of the six constants returns inside the switch.
        return -100;
    }
    
    static public boolean isUserUnauthorised(String type) {
        if (AppUserRole.getRole(type).compareTo(Role.UNAUTHORISED) == 0  ) return true;
        return false;
    }
    static public boolean isUserNormal(String type) {
        if (AppUserRole.getRole(type).compareTo(Role.USER ) == 0  ) return true;
        return false;
    }
    
    static public boolean isUserAdvanced (String type ) {
        if (AppUserRole.getRole(type ).compareTo(Role.ADV ) == 0  ) return true;
        return false;
    }
    
    /**
     * Exact match on the parsed role, so ADMIN_FIRST_USE also counts as admin here.
     */
    static public boolean isUserAdmin (String type) {
        if (AppUserRole.getRole(type).compareTo(Role.ADMIN) == 0 )  return true;
        return false;
    }

    /**
     * Case-sensitive, and a null type throws NullPointerException.
     */
    static public boolean isUserAdminFirstUse (String type) {
        
        return type.equals(ADMIN_FIRST_USE) ;
    }


}
