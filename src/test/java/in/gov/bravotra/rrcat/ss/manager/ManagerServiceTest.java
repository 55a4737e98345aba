/*
 * Runs ManagerService from the Spring context on its own in-memory H2 database, named "manager".
 * Before each test every row is removed, including rows marked deleted. The tests cover lookup by
 * uid, uid ordering, the marking done by deleteManager against the outright removal done by
 * removeManager, password changes and listManagerExcept.
 */
package in.gov.bravotra.rrcat.ss.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import in.gov.bravotra.rrcat.ss.manager.domain.Manager;
import in.gov.bravotra.rrcat.ss.manager.service.ManagerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ManagerServiceTest {

    private static ManagerService managerService;

    @BeforeClass
    public static void loadContext() {
        System.setProperty("db.url", "jdbc:h2:mem:manager;DB_CLOSE_DELAY=-1");
        managerService = new ClassPathXmlApplicationContext("applicationContext.xml").getBean(ManagerService.class);
    }

    @Before
    public void removeAll() {
        // listManagerAll is used so that rows marked deleted are also removed before the next
        // test.
        for (Manager manager : managerService.listManagerAll()) {
            managerService.removeManager(manager);
        }
    }

    /**
     * Every added manager gets the password "secret", which later assertions compare against.
     */
    private Manager add(String uid) {
        Manager manager = new Manager();
        manager.setUid(uid);
        manager.setPassword("secret");
        manager.setAddDefaults("test");
        assertTrue(managerService.addManager(manager));
        return manager;
    }

    private static List<String> uids(List<Manager> managers) {
        List<String> uids = new ArrayList<String>();
        for (Manager manager : managers) {
            uids.add(manager.getUid());
        }
        return uids;
    }

    @Test
    public void addedManagerIsFoundByUid() {
        add("ann");
        assertEquals("secret", managerService.getManager("ann").getPassword());
        // After setAddDefaults the stored record status is "new". A uid that was never added gives
        // null.
        assertEquals("new", managerService.getManagerAll("ann").getRecordStatus());
        assertNull(managerService.getManager("bob"));
    }

    @Test
    public void listsAreInUidOrder() {
        // The managers are added out of order, so the assertion checks that the lists are sorted
        // by uid rather than kept in insertion order.
        add("cid");
        add("ann");
        add("bob");
        assertEquals("[ann, bob, cid]", uids(managerService.listManager()).toString());
        assertEquals("[ann, bob, cid]", uids(managerService.listManagerAll()).toString());
    }

    @Test
    public void updateIsStored() {
        Manager manager = add("ann");
        manager.setPassword("other");
        // setUpdateDefaults changes the stored record status to "upd", as checked below.
        manager.setUpdateDefaults("test");
        assertTrue(managerService.updateManager(manager));
        Manager stored = managerService.getManager("ann");
        assertEquals("other", stored.getPassword());
        assertEquals("upd", stored.getRecordStatus());
    }

    @Test
    public void deletedManagerIsOnlyInAllQueries() {
        Manager manager = add("ann");
        add("bob");
        manager.setDeleteDefaults("test");
        // The marked row disappears from getManager and listManager but stays visible to
        // getManagerAll and listManagerAll.
        assertTrue(managerService.deleteManager(manager));
        assertNull(managerService.getManager("ann"));
        assertNotNull(managerService.getManagerAll("ann"));
        assertEquals("[bob]", uids(managerService.listManager()).toString());
        assertEquals("[ann, bob]", uids(managerService.listManagerAll()).toString());
    }

    @Test
    public void removedManagerIsGone() {
        Manager manager = add("ann");
        // removeManager deletes the row, so even getManagerAll returns null.
        assertTrue(managerService.removeManager(manager));
        assertNull(managerService.getManagerAll("ann"));
        assertTrue(managerService.listManagerAll().isEmpty());
    }

    @Test
    public void changePasswordStoresTheNewPassword() {
        Manager manager = add("ann");
        // The new password is passed separately from the manager and is then stored on the saved
        // record.
        assertTrue(managerService.changePassword(manager, "newSecret"));
        assertEquals("newSecret", managerService.getManager("ann").getPassword());
    }

    @Test
    public void listManagerExceptLeavesOutTheGivenManagers() {
        add("ann");
        add("bob");
        add("cid");
        // The single-manager form leaves out bob. The list form below leaves out several managers
        // whatever their order in the list, and the result stays in uid order.
        assertEquals("[ann, cid]", uids(managerService.listManagerExcept(managerService.getManager("bob"))).toString());
        List<Manager> except = Arrays.asList(managerService.getManager("cid"), managerService.getManager("ann"));
        assertEquals("[bob]", uids(managerService.listManagerExcept(except)).toString());
    }
}
