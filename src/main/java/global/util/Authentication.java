/*
 * Holds one user's serializable login state: identity, stored role, effective role, dataset choice
 * and ad hoc parameters. setAuthorised fills the identity and both roles, and setUnauthorised
 * clears them back to the anonymous state. The isUser* checks read the effective role actAs, which
 * setActAs can change later, while the isUserRole* checks read the stored userRole; both compare
 * enum order, so higher roles pass lower tests. setDataset records the dataset that displayHeader
 * shows, together with project parameters.
 */
package global.util;

import java.io.Serializable;
import java.util.Properties;

import global.util.AppUserRole.Role;

public class Authentication implements Serializable {
    private static final long serialVersionUID = 365710909368697055L;
    
    protected int authorised = 0;
    protected boolean passwordExpired = false;
    protected Role  userRole= Role.UNAUTHORISED;
    protected Role  actAs= Role.UNAUTHORISED;
    /**
     * Before login this holds the UNAUTHORISED label, "Unauthorised", not a login name.
     */
    protected String user = AppUserRole.getRoleDesc(userRole, false);
    protected boolean allDataset =false;
    protected boolean adminFirstUse = false;
    
    protected String userID = "-1";
    protected String userName = "";
    protected String userEmail = "";
    protected String browser = "";
    protected String browserVersion = ""; 
    
    protected String datasetName = "mainDB";
    protected int datasetKey = -1;
    protected DatasetParameter datasetParam;
    
    protected Properties paramter;
    
    public Authentication() {}
        
    /**
     * Any positive value counts; setAuthorised stores 1 and setUnauthorised 0.
     */
    public boolean isAuthorised() { if (authorised > 0) return true ;
        return false; }
    
    public boolean isUserAllClient ()  { return allDataset; }
    
    /**
     * Compares enum order, so an actAs of ADV also passes the READER and USER checks.
     */
    public boolean isUserReader ( ) { if (actAs.compareTo(Role.READER) >= 0) return true;
        return false;
    }
    
    public boolean isUserNormal() { if (actAs.compareTo(Role.USER) >= 0) return true;
        return false;
    }
    
    public boolean isUserAdvanced() { if (actAs.compareTo(Role.ADV) >= 0 ) return true;
        return false;
    }
    
    public boolean isUserAdmin() { if (actAs.compareTo(Role.ADMIN ) >= 0 ) return true;
        return false;
    }
    
    public boolean isUserExpired() { return passwordExpired; }
    
    public boolean isUserRoleNormal() { if (userRole.compareTo(Role.USER) >= 0) return true;
        return false;
    }
    
    public boolean isUserRoleAdvanced() { if (userRole.compareTo(Role.ADV) >= 0 ) return true;
        return false;
    }
    
    public boolean isUserRoleAdmin() { if (userRole.compareTo(Role.ADMIN ) >= 0 ) return true;
        return false;
    }
    public boolean isUserRoleAdminFisrtUse () {
   
        // adminFirstUse comes from a case-insensitive match, but userRole becomes ADMIN only for
        // the exact string, so "admin_first_use" sets the flag yet this still returns false.
        if (isUserRoleAdmin() && adminFirstUse) return true;
        
        return false;
    }
    
    /**
     * Tests the login name, not either role.
     */
    public boolean isAdmin() { return user.equalsIgnoreCase("ADMIN"); }
    
    public String getUser() { return user; }
    public String getUserEmail () {return userEmail; }
    public String getUserName() { return userName; }
    
    public Role getUserRole () {return userRole; }
    
    public String getBrowser() { return browser; }
    public String getBrowserVersion () { return browserVersion;  } 
    
    public Role getActAs() { return actAs; }
    
    public void setAuthorised ( String user, String userID, String userRole, int all_dataset, String name, String email ) {
        authorised = 1;
        passwordExpired = false;
        this.user = user;
        this.userID = userID;
        // An empty display name falls back to the login.
        this.userName = Util.strEmpty(name)?user:name;
        this.userEmail = email;
        this.allDataset = all_dataset > 0;
        this.userRole = AppUserRole.getRole(userRole);
        // The login "admin", in any case, acts as ADMIN; every other login acts as its stored role.
        this.actAs = user.equalsIgnoreCase("admin")? Role.ADMIN : this.userRole;
        this.adminFirstUse = userRole.equalsIgnoreCase(AppUserRole.ADMIN_FIRST_USE);
    }
    
    public void setActAs ( Role type ) {
        actAs =  type ;
    }
    
    public void setActAs ( String type ) {
        actAs =  AppUserRole.getRole(type ) ;
    }
    
    public void setBrowser ( String b, String v) {
        browser=b;
        browserVersion = v;
    }
    
    /**
     * Only identity and role fields reset; browser, dataset, parameters and the expiry flag keep
     * their values.
     */
    public void setUnauthorised () {
        authorised = 0;
        userID = "-1";
        userName = "";
        userEmail = "";
        userRole = Role.UNAUTHORISED;
        actAs = userRole;
        this.user = AppUserRole.getRoleDesc(userRole, false);
        this.allDataset = false;
        this.adminFirstUse = false;
    }
    
    public void setExpired ( boolean flag ) {
        this.passwordExpired = flag;
    }
  
    public void setDatasetParam ( DatasetParameter p ) {
        datasetParam = p;
    }
    
    public void addParameter (String param, Object val ) {
        // The table is created on first use, so getParameter returns null until a parameter has
        // been added.
        if (paramter == null )
            paramter = new Properties();
        
        // Properties is a Hashtable, so a null value throws NullPointerException.
        paramter.put(param, val);
    }
    
    public Object getParameter ( String param ) {
        if (paramter == null ) return null;
        
        return paramter.get(param) ;
    }
    
    public void setDataset(String dataset, int datasetKey, DataTable dt, String request_server) { 
        this.datasetName = dataset;
        this.datasetKey = datasetKey;
        // An existing DatasetParameter is updated in place, so callers already holding it see the
        // new dataset.
        if ( datasetParam == null )
            datasetParam = new DatasetParameter( datasetKey, dt, request_server);   
        else
            datasetParam.set(datasetKey, dt, request_server);
        
    }
    public String getDatasetName() {  return datasetName; }
    public int getDataset () { return datasetKey; }
    
    public DatasetParameter getDatasetParam () { return datasetParam; }

    public String displayHeader (String link ) {
        // Passing "hide" means the project part is never added.
        return displayHeader(link, "hide");
    }
    
    public String displayHeader (String link, String display_proj ) {
        // No link while no dataset is selected, that is while the key is zero or below.
        if ( datasetKey <=0 ) return "";
        
        String str = "<a href=\""+link+"\">" + getDatasetName() +"</a>";
        // Project part only when display_proj is "show" in any case and projID converts to a
        // positive number; with dataset "mainDB", link "x", projID 7 and no projName the result is
        // <a href="x">mainDB</a> -> Project 7.
        if (!Util.strEmpty(display_proj )&& display_proj.equalsIgnoreCase ("show") && Util.ntoi(getParameter("projID")) > 0 ) {
            String name = (String)getParameter("projName");
            
            str +=" -> "+ (Util.strEmpty(name)? "Project "+ getParameter("projID") : name ) ;
        }
        return str;
    }

}
