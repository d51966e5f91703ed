/*
 * Checks the static lookups in AppUserRole: turning a role name into a Role, role descriptions,
 * numeric ranks and the one-role checks. Plain names match in any case. "ADMIN_FIRST_USE" is
 * recognised only in upper case. Null, blank and unknown names all give UNKNOWN.
 */
package global.util;

import static org.junit.Assert.*;

import org.junit.Test;

import global.util.AppUserRole.Role;

public class AppUserRoleTest {

    @Test
    public void getRoleMatchesNamesInAnyCase() {
        assertEquals(Role.ADMIN, AppUserRole.getRole("admin"));
        assertEquals(Role.READER, AppUserRole.getRole("Reader"));
        // The exact upper-case text "ADMIN_FIRST_USE" resolves to ADMIN. Its lower-case form gives
        // UNKNOWN, unlike "admin", which matches.
        assertEquals(Role.ADMIN, AppUserRole.getRole("ADMIN_FIRST_USE"));
        assertEquals(Role.UNKNOWN, AppUserRole.getRole("admin_first_use"));
        assertEquals(Role.UNKNOWN, AppUserRole.getRole(" "));
        assertEquals(Role.UNKNOWN, AppUserRole.getRole(null));
        assertEquals(Role.UNKNOWN, AppUserRole.getRole("guest"));
    }

    @Test
    public void getRoleDescNamesRoles() {
        assertEquals("Advanced User", AppUserRole.getRoleDesc(Role.ADV, false));
        // With the all-client flag true, the admin description gets the "All-client" prefix.
        assertEquals("All-client Administrator", AppUserRole.getRoleDesc(Role.ADMIN, true));
        assertEquals("Unknown", AppUserRole.getRoleDesc(Role.UNKNOWN, false));
    }

    @Test
    public void getRoleOrderRanksRoles() {
        // Ranks descend from ADMIN at 100 to READER at 5. UNAUTHORISED is 0 and UNKNOWN is -10, so
        // an unknown role ranks below a logged-out one.
        assertEquals(100, AppUserRole.getRoleOrder(Role.ADMIN));
        assertEquals(50, AppUserRole.getRoleOrder(Role.ADV));
        assertEquals(10, AppUserRole.getRoleOrder(Role.USER));
        assertEquals(5, AppUserRole.getRoleOrder(Role.READER));
        assertEquals(0, AppUserRole.getRoleOrder(Role.UNAUTHORISED));
        assertEquals(-10, AppUserRole.getRoleOrder(Role.UNKNOWN));
    }

    @Test
    public void isUserChecksMatchOneRoleOnly() {
        assertTrue(AppUserRole.isUserUnauthorised("Unauthorised"));
        assertTrue(AppUserRole.isUserNormal("user"));
        assertTrue(AppUserRole.isUserAdvanced("ADV"));
        // isUserAdvanced accepts ADV only, so an admin name fails it even though ADMIN ranks
        // higher.
        assertFalse(AppUserRole.isUserAdvanced("admin"));
        assertTrue(AppUserRole.isUserAdmin("admin"));
        assertTrue(AppUserRole.isUserAdminFirstUse("ADMIN_FIRST_USE"));
        assertFalse(AppUserRole.isUserAdminFirstUse("admin_first_use"));
    }
}
