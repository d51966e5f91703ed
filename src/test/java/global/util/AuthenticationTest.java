/*
 * Drives Authentication through login, acting role, logout, stored parameters, dataset choice, the
 * header link and a serialization round trip. Each test builds its own instance, so no state is
 * shared between tests. The header checks depend on call order: the dataset is set first, then the
 * project parameters are added.
 */
package global.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

import global.util.AppUserRole.Role;

public class AuthenticationTest {

    /**
     * This is the link expected for dataset "mainDB" on page list.jsp. The page becomes the href
     * and the dataset name becomes the link text.
     */
    static final String LINK = "<a href=\"list.jsp\">mainDB</a>";

    @Test
    public void setAuthorisedLogsIn() {
        Authentication a = new Authentication();
        // The expired flag is set before login, so the test checks that setAuthorised clears it.
        a.setExpired(true);
        a.setAuthorised("alice", "1", "adv", 1, "", "alice@example.com");
        assertTrue(a.isAuthorised());
        assertFalse(a.isUserExpired());
        assertEquals("alice", a.getUserName());
        // Passing 1 as the fourth argument makes the user all-client.
        assertTrue(a.isUserAllClient());
        assertEquals(Role.ADV, a.getUserRole());
        // Without setActAs, the acting role is the login role, so the ADV checks pass and the
        // admin checks fail.
        assertEquals(Role.ADV, a.getActAs());
        assertTrue(a.isUserAdvanced());
        assertFalse(a.isUserAdmin());
        assertTrue(a.isUserRoleAdvanced());
        assertFalse(a.isAdmin());

        // With the login "Admin", the acting role is ADMIN even though the role text is "user".
        a.setAuthorised("Admin", "2", "user", 0, "Boss", "");
        assertEquals(Role.ADMIN, a.getActAs());
        a.setAuthorised("carol", "3", "reader", 0, "Carol", "");
        // A reader passes only the reader check, not the normal-user check.
        assertTrue(a.isUserReader());
        assertFalse(a.isUserNormal());
    }

    @Test
    public void adminFirstUseNeedsExactRoleText() {
        Authentication a = new Authentication();
        a.setAuthorised("bob", "3", "ADMIN_FIRST_USE", 0, "Bob", "");
        // The method name stays as declared. It holds only for the exact upper-case role text, as
        // AppUserRole.getRole does.
        assertTrue(a.isUserRoleAdminFisrtUse());
        a.setAuthorised("bob", "3", "admin_first_use", 0, "Bob", "");
        assertFalse(a.isUserRoleAdminFisrtUse());
    }

    @Test
    public void setActAsChangesEffectiveRole() {
        Authentication a = new Authentication();
        a.setAuthorised("alice", "1", "admin", 0, "Alice", "");
        // setActAs takes either a Role or role text. After it, the isUser checks follow the acting
        // role rather than the admin login.
        a.setActAs(Role.READER);
        assertTrue(a.isUserReader());
        assertFalse(a.isUserNormal());
        a.setActAs("adv");
        assertTrue(a.isUserAdvanced());
    }

    @Test
    public void setUnauthorisedLogsOut() {
        Authentication a = new Authentication();
        a.setAuthorised("alice", "1", "adv", 1, "Alice", "");
        a.setUnauthorised();
        assertFalse(a.isAuthorised());
        // Logout resets the user text to "Unauthorised" and both roles to UNAUTHORISED, and clears
        // all-client.
        assertEquals("Unauthorised", a.getUser());
        assertEquals(Role.UNAUTHORISED, a.getUserRole());
        assertEquals(Role.UNAUTHORISED, a.getActAs());
        assertFalse(a.isUserAllClient());
    }

    @Test
    public void parametersAreStored() {
        Authentication a = new Authentication();
        // An unset key gives null, and a stored Integer comes back equal to 7.
        assertNull(a.getParameter("projID"));
        a.addParameter("projID", 7);
        assertEquals(7, a.getParameter("projID"));
    }

    @Test
    public void setDatasetReusesDatasetParameter() {
        Authentication a = new Authentication();
        a.setDataset("first", 1, new DataTable(), "srv1");
        DatasetParameter p = a.getDatasetParam();
        DataTable dt = new DataTable();
        a.setDataset("second", 2, dt, "srv2");
        // The second setDataset updates the same DatasetParameter in place. A reference taken
        // earlier therefore sees key 2, the new table and "srv2".
        assertSame(p, a.getDatasetParam());
        assertEquals(2, p.datasetKey);
        assertSame(dt, p.dt);
        assertEquals("srv2", p.request_server);
        assertEquals("second", a.getDatasetName());
        assertEquals(2, a.getDataset());
    }

    @Test
    public void displayHeaderShowsDatasetAndProject() {
        Authentication a = new Authentication();
        // Header trace: with no dataset the header is "". After "mainDB" is set, "show" gives only
        // the link. With projID 7 set, calling without a mode still gives only the link, while
        // "show" appends " -> Project 7". Once projName is set, "Apollo" replaces "Project 7".
        assertEquals("", a.displayHeader("list.jsp"));
        a.setDataset("mainDB", 1, new DataTable(), "srv");
        assertEquals(LINK, a.displayHeader("list.jsp", "show"));
        a.addParameter("projID", 7);
        assertEquals(LINK, a.displayHeader("list.jsp"));
        assertEquals(LINK + " -> Project 7", a.displayHeader("list.jsp", "show"));
        a.addParameter("projName", "Apollo");
        assertEquals(LINK + " -> Apollo", a.displayHeader("list.jsp", "show"));
    }

    @Test
    public void survivesSessionStorage() throws Exception {
        Authentication a = new Authentication();
        a.setAuthorised("alice", "1", "adv", 0, "Alice", "");
        a.setDataset("mainDB", 1, new DataTable(), "srv");
        a.addParameter("projID", "7");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the stream, which flushes it before the bytes are read back,
        // much as a session store would.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(a);
        }
        Authentication b = (Authentication) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("alice", b.getUser());
        assertEquals(Role.ADV, b.getUserRole());
        // The projID stored as the text "7" still appears as Project 7 after deserialization, so
        // the dataset and parameters survive the round trip.
        assertEquals(LINK + " -> Project 7", b.displayHeader("list.jsp", "show"));
    }
}
