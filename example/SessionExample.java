// What a web application does with the library for one session: login, dataset, header, logout.
import global.util.AppUserRole;
import global.util.Authentication;
import global.util.BaseClassVersion;
import global.util.DataTable;

/**
 * The run needs four arguments: a login, the role text, a dataset name and a project id. With
 * fewer, it prints the usage line and exits with status 1.
 */
public class SessionExample {
    public static void main(String[] args) {
        if (args.length < 4) {
            System.err.println("usage: java -cp target/classes example/SessionExample.java LOGIN ROLE DATASET PROJECT_ID");
            System.exit(1);
        }
        Authentication auth = new Authentication();
        // args[0] is the login and args[1] the role text.
        auth.setAuthorised(args[0], "1", args[1], 0, "", "");
        System.out.println("Logged in: " + auth.getUser() + ", role "
                + AppUserRole.getRoleDesc(auth.getUserRole(), auth.isUserAllClient()) + ", acting as " + auth.getActAs());
        // The dataset has to be set before displayHeader is called, because the header is empty
        // without one. In "show" mode, the projID added next is appended to it as a project.
        auth.setDataset(args[2], 1, new DataTable(), "localhost");
        auth.addParameter("projID", args[3]);
        System.out.println("Header: " + auth.displayHeader("datasets.jsp", "show"));
        System.out.println("Version: " + BaseClassVersion.getVersion() + ", seg DB " + BaseClassVersion.getDBVersion("seg"));
        // After logout, the user reads "Unauthorised" and isAuthorised is false.
        auth.setUnauthorised();
        System.out.println("Logged out: " + auth.getUser() + ", authorised " + auth.isAuthorised());
    }
}
