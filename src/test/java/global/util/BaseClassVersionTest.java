/*
 * Checks the library version text and the database version returned for each application name,
 * including the upper-case name "SEG".
 */
package global.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class BaseClassVersionTest {

    @Test
    public void versionsPerApp() {
        assertEquals("v=2.0.11", BaseClassVersion.getVersion());
        assertEquals("4.1.1", BaseClassVersion.getDBVersion("SEG"));
        assertEquals("1.1.2", BaseClassVersion.getDBVersion("audit"));
        assertEquals("2.0.11", BaseClassVersion.getDBVersion("billing"));
    }
}
