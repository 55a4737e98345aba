/*
 * Runs the generic DAO, as the Spring context wires it, against an in-memory H2 database and uses
 * Manager rows as its data. Each test starts from an empty table because the per-test setup
 * deletes every row, including rows only marked deleted. The tests set the plain queries, which
 * hide marked rows, against the "All" queries, which include them. They also check zero-based
 * paging, which sort orders count as ascending, and the false or null results of failed writes and
 * lookups.
 */
package in.gov.bravotra.rrcat.ss.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import in.gov.bravotra.rrcat.ss.common.repository.CommonDAO;
import in.gov.bravotra.rrcat.ss.common.service.CommonService;
import in.gov.bravotra.rrcat.ss.manager.domain.Manager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The generic DAO as the context wires it, run on Manager records.
 */
public class CommonDAOTest {

    private static ClassPathXmlApplicationContext context;
    private static CommonDAO dao;

    @BeforeClass
    public static void loadContext() {
        // Set before the context loads so that db.url is available while the context is built.
        // DB_CLOSE_DELAY=-1 keeps the H2 in-memory database alive while no connection is open, and
        // the name "common" keeps it apart from the database ManagerServiceTest uses.
        System.setProperty("db.url", "jdbc:h2:mem:common;DB_CLOSE_DELAY=-1");
        context = new ClassPathXmlApplicationContext("applicationContext.xml");
        dao = context.getBean(CommonDAO.class);
    }

    @Before
    public void deleteAll() {
        // listObjectAll is used so that rows marked deleted are removed too; with listObject they
        // would survive and break the row counts in later tests.
        for (Object manager : dao.listObjectAll(Manager.class)) {
            dao.delete(manager);
        }
    }

    /**
     * Fails the test at once if save reports false. It returns the same object, which carries its
     * generated id after the save.
     */
    private Manager save(String uid, String code) {
        Manager manager = new Manager();
        manager.setUid(uid);
        manager.setCode(code);
        manager.setAddDefaults("test");
        assertTrue(dao.save(manager));
        return manager;
    }

    /**
     * Gives the uids in query order as List.toString text, for example "[ann, bob]", so a single
     * string comparison checks both the members and their order.
     */
    private static String uids(List<?> managers) {
        List<String> uids = new ArrayList<String>();
        for (Object manager : managers) {
            uids.add(((Manager) manager).getUid());
        }
        return uids.toString();
    }

    @Test
    public void commonServiceGivesTheDaoName() {
        // The service hands back the DAO's own name unchanged.
        assertEquals(dao.getMyName(), context.getBean(CommonService.class).myName());
    }

    @Test
    public void savedObjectIsFoundByArgCodeAndId() {
        // The id is read from the object after save, which shows that save fills it in.
        Long id = save("ann", "A1").getId();
        save("bob", "B1");
        assertEquals("ann", ((Manager) dao.getObjectByArg(Manager.class, "uid", "ann")).getUid());
        assertEquals("ann", ((Manager) dao.getObjectByCode(Manager.class, "A1")).getUid());
        assertEquals("ann", ((Manager) dao.getObjectById(Manager.class, id)).getUid());
        assertEquals("[ann]", uids(dao.listObjectArg(Manager.class, "code", "A1")));
        assertEquals(2, dao.listObject(Manager.class).size());
    }

    /**
     * The first saveOrUpdate inserts the row and the second updates that same row, as the count of
     * 1 below shows.
     */
    @Test
    public void saveOrUpdateUpdateAndDeleteAreStored() {
        Manager manager = new Manager();
        manager.setUid("ann");
        manager.setAddDefaults("test");
        assertTrue(dao.saveOrUpdate(manager));
        manager.setCode("A1");
        assertTrue(dao.saveOrUpdate(manager));
        manager.setPassword("other");
        assertTrue(dao.update(manager));
        Manager stored = (Manager) dao.getObjectByCode(Manager.class, "A1");
        assertEquals("other", stored.getPassword());
        assertEquals(1, dao.listObjectAll(Manager.class).size());
        assertTrue(dao.delete(stored));
        // delete removes the row outright, so even the "All" lookup finds nothing, unlike a row
        // that is only marked deleted.
        assertNull(dao.getObjectByIdAll(Manager.class, manager.getId()));
    }

    @Test
    public void rowsMarkedDelAreOnlyInAllQueries() {
        save("ann", "A1");
        Manager bob = save("bob", "B1");
        // setDeleteDefaults only marks the record, and update writes the mark; the row stays in
        // the table.
        bob.setDeleteDefaults("test");
        assertTrue(dao.update(bob));

        assertNull(dao.getObjectByArg(Manager.class, "uid", "bob"));
        assertNull(dao.getObjectByCode(Manager.class, "B1"));
        assertNull(dao.getObjectById(Manager.class, bob.getId()));
        assertEquals("[ann]", uids(dao.listObject(Manager.class)));
        assertEquals("[ann]", uids(dao.listObjectSorted(Manager.class, "uid", "asc")));
        // Both rows carry updateBy "test", so bob is missing only because of the deleted mark and
        // not because of the argument filter.
        assertEquals("[ann]", uids(dao.listObjectArg(Manager.class, "updateBy", "test")));
        assertEquals("[ann]", uids(dao.listObjectArg(Manager.class, "updateBy", "test", 0, 10)));
        assertEquals("[ann]", uids(dao.listObjectArgSorted(Manager.class, "updateBy", "test", "uid", "asc")));
        assertEquals("[ann]", uids(dao.listObjectArgSorted(Manager.class, "updateBy", "test", "uid", "asc", 0, 10)));

        // The "All" variants of every query still return the marked row.
        assertEquals("bob", ((Manager) dao.getObjectByArgAll(Manager.class, "uid", "bob")).getUid());
        assertEquals("bob", ((Manager) dao.getObjectByCodeAll(Manager.class, "B1")).getUid());
        assertEquals("bob", ((Manager) dao.getObjectByIdAll(Manager.class, bob.getId())).getUid());
        assertEquals(2, dao.listObjectAll(Manager.class).size());
        assertEquals("[ann, bob]", uids(dao.listObjectAllSorted(Manager.class, "uid", "asc")));
        assertEquals(2, dao.listObjectArgAll(Manager.class, "updateBy", "test").size());
        assertEquals(2, dao.listObjectArgAll(Manager.class, "updateBy", "test", 0, 10).size());
        assertEquals("[ann, bob]", uids(dao.listObjectArgAllSorted(Manager.class, "updateBy", "test", "uid", "asc")));
        assertEquals("[ann, bob]", uids(dao.listObjectArgAllSorted(Manager.class, "updateBy", "test", "uid", "asc", 0, 10)));
    }

    @Test
    public void pagesTakeZeroBasedOffsetAndRowCount() {
        for (String uid : new String[] {"u1", "u2", "u3", "u4", "u5"}) {
            save(uid, "C");
        }
        // Ascending order gives u1..u5; offset 1 with 2 rows yields u2, u3. Descending order gives
        // u5..u1, so the same page yields u4, u3.
        assertEquals("[u2, u3]", uids(dao.listObjectArgSorted(Manager.class, "code", "C", "uid", "asc", 1, 2)));
        assertEquals("[u4, u3]", uids(dao.listObjectArgAllSorted(Manager.class, "code", "C", "uid", "desc", 1, 2)));
        // Offset 3 of 5 rows leaves only 2, although 10 were asked for.
        assertEquals(2, dao.listObjectArg(Manager.class, "code", "C", 3, 10).size());
        assertEquals(2, dao.listObjectArgAll(Manager.class, "code", "C", 0, 2).size());
        // A row count of 0 returns all five rows, not an empty page.
        assertEquals(5, dao.listObjectArg(Manager.class, "code", "C", 0, 0).size());
    }

    @Test
    public void onlyAscSortsAscending() {
        save("ann", "C");
        save("bob", "C");
        // Only the exact lowercase "asc" sorts ascending. "desc", "ASC" and "any" all give
        // descending order, and a null order gives an empty list rather than a default order.
        assertEquals("[ann, bob]", uids(dao.listObjectSorted(Manager.class, "uid", "asc")));
        assertEquals("[bob, ann]", uids(dao.listObjectSorted(Manager.class, "uid", "desc")));
        assertEquals("[bob, ann]", uids(dao.listObjectAllSorted(Manager.class, "uid", "ASC")));
        assertEquals("[bob, ann]", uids(dao.listObjectArgSorted(Manager.class, "code", "C", "uid", "any")));
        assertTrue(dao.listObjectSorted(Manager.class, "uid", null).isEmpty());
    }

    @Test
    public void failedWritesGiveFalseAndFailedLookupsNull() {
        // A String is not a mapped entity, so save returns false instead of throwing.
        assertFalse(dao.save("not mapped"));
        assertFalse(dao.update(new Manager()));
        // Both an unknown property and an unmapped class give null, and the list query gives an
        // empty list.
        assertNull(dao.getObjectByArg(Manager.class, "noSuchProperty", "x"));
        assertNull(dao.getObjectByIdAll(String.class, 1L));
        assertTrue(dao.listObjectArg(Manager.class, "noSuchProperty", "x").isEmpty());
    }
}
