/*
 * Implements the DAO contract with a Spring HibernateTemplate built from the injected
 * SessionFactory, so setSessionFactory must run before any other call. Each lookup builds a
 * DetachedCriteria for the given class and adds an equality restriction where one applies. The
 * non-All variants also add recordStatus not equal to "del", and some variants add an ordering and
 * a first/max window. No method lets an exception escape. Writes answer false, single lookups
 * answer null and list lookups answer an empty list, each after logging the exception at info
 * level.
 */
package in.gov.bravotra.rrcat.ss.common;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.transaction.PlatformTransactionManager;

public class MyDAOImpl implements MyDAO {

    /**
     * Created only in setSessionFactory. Until then every method hits a null reference inside its
     * try block and takes its failure return instead of throwing.
     */
    private HibernateTemplate ht;
    private PlatformTransactionManager txm;
    /**
     * Built from getClass(), so a subclass logs under its own class name rather than this one.
     */
    protected final Logger logger = Logger.getLogger(this.getClass());


    public HibernateTemplate getHt() {
        return ht;
    }

    public PlatformTransactionManager getTxm() {
        return txm;
    }

    @Autowired
    public void setTxm(PlatformTransactionManager txm) {
        this.txm = txm;
    }


    /**
     * Each call wraps the factory in a new template, replacing the one every method uses.
     */
    @Autowired
    public void setSessionFactory(SessionFactory sessionFactory) {
        ht = new HibernateTemplate(sessionFactory);
    }

    public MyDAOImpl() {
        
    }

    /**
     * Answers true once the template call returns and false on any exception. The exception is
     * logged and printed to standard output, not rethrown, so callers must check the result to
     * learn of a failure.
     */
    @Override
    public boolean delete(Object persistentObject) {
        try {
            ht.delete(persistentObject);
            return true;
        } catch (Exception e) {
            logger.info(e);
            System.out.println(e);
            return false;
        }
    }

    /**
     * Same failure handling as delete; true means the template accepted the object, not that the
     * caller's outer work finished.
     */
    @Override
    public boolean save(Object persistentObject) {
        try {
            ht.save(persistentObject);
            return true;
        } catch (Exception e) {
            logger.info(e);
            System.out.println(e);
            return false;
        }
    }

    /**
     * Same true/false contract as delete, passing the object to the template's saveOrUpdate.
     */
    @Override
    public boolean saveOrUpdate(Object persistentObject) {
        try {
            ht.saveOrUpdate(persistentObject);
            return true;
        } catch (Exception e) {
            logger.info(e);
            System.out.println(e);
            return false;
        }
    }

    /**
     * Same true/false contract as delete, passing the object to the template's update.
     */
    @Override
    public boolean update(Object persistentObject) {
        try {
            ht.update(persistentObject);
            return true;
        } catch (Exception e) {
            logger.info(e);
            System.out.println(e);
            return false;
        }
    }

    /**
     * Returns the first record whose arg property equals value and whose recordStatus is not
     * "del". No ordering is added, so with several matches the database decides which comes first.
     * Null covers both no match and a failed query.
     */
    @Override
    public Object getObjectByArg(Class<?> ClassName, String arg, String value) {
        try {
            List list = ht.findByCriteria(DetachedCriteria.forClass(ClassName).add(Restrictions.eq(arg, value)).add(Restrictions.ne("recordStatus", "del")));
            if (list.isEmpty()) {
                return null;
            } else {
                return list.get(0);
            }
        } catch (Exception e) {
            logger.info(e);
            System.out.println(e);
            return null;
        }
    }

    /**
     * Same as getObjectByArg without the status filter, so a record marked "del" can be returned.
     */
    @Override
    public Object getObjectByArgAll(Class<?> ClassName, String arg, String value) {
        try {
            List list = ht.findByCriteria(DetachedCriteria.forClass(ClassName).add(Restrictions.eq(arg, value)));
            if (list.isEmpty()) {
                return null;
            } else {
                return list.get(0);
            }
        } catch (Exception e) {
            logger.info(e);
            System.out.println(e);
            return null;
        }
    }

    /**
     * Same pattern as getObjectByArg with the property fixed to "code"; a code shared by several
     * live records yields whichever the database returns first.
     */
    @Override
    public Object getObjectByCode(Class<?> ClassName, String code) {
        try {
            List list = ht.findByCriteria(DetachedCriteria.forClass(ClassName).add(Restrictions.eq("code", code)).add(Restrictions.ne("recordStatus", "del")));
            if (list.isEmpty()) {
                return null;
            } else {
                return list.get(0);
            }
        } catch (Exception e) {
            logger.info(e);
            System.out.println(e);
            return null;
        }
    }

    @Override
    public Object getObjectByCodeAll(Class<?> ClassName, String code) {
        try {
            List list = ht.findByCriteria(DetachedCriteria.forClass(ClassName).add(Restrictions.eq("code", code)));
            if (list.isEmpty()) {
                return null;
            } else {
                return list.get(0);
            }
        } catch (Exception e) {
            logger.info(e);
            System.out.println(e);
            return null;
        }
    }    

    /**
     * Uses a criteria query rather than a direct get so that the status filter applies: an
     * existing id whose record is marked "del" yields null.
     */
    @Override
    public Object getObjectById(Class<?> ClassName, Long id) {
        try {
            List list = ht.findByCriteria(DetachedCriteria.forClass(ClassName).add(Restrictions.eq("id", id)).add(Restrictions.ne("recordStatus", "del")));
            if (list.isEmpty()) {
                return null;
            } else {
                return list.get(0);
            }
        } catch (Exception e) {
            logger.info(e);
            System.out.println(e);
            return null;
        }
    }

    /**
     * A direct get by identifier with no status filter. The template's get returns null when no
     * row has that id, and a caught exception also yields null.
     */
    @Override
    public Object getObjectByIdAll(Class<?> ClassName, Long id) {
        try {
            return ht.get(ClassName, id);
        } catch (Exception e) {
            logger.info(e);
            System.out.println(e);
            return null;
        }
    }

    /**
     * The list starts empty and is replaced only when the query succeeds, so a failure returns it
     * unchanged. Unlike the single lookups, failures here go only to the logger, not to standard
     * output.
     */
    @Override
    public List<?> listObject(Class<?> className) {
        List<Object> listObject = new ArrayList<Object>();
        try {
            listObject = ht.findByCriteria(DetachedCriteria.forClass(className).add(Restrictions.ne("recordStatus", "del")));
        } catch (Exception e) {
            logger.info(e);
        }
        return listObject;
    }

    @Override
    public List<?> listObjectAll(Class<?> className) {
        List<Object> listObject = new ArrayList<Object>();
        try {
            listObject = ht.findByCriteria(DetachedCriteria.forClass(className));
        } catch (Exception e) {
            logger.info(e);
        }
        return listObject;
    }


    /**
     * Only the exact string "asc" sorts ascending by sortBy. Any other value, such as "ASC" or
     * "desc", sorts descending. A null sortOrder throws inside the try, so the caller gets the
     * empty list.
     */
    @Override
    public List<?> listObjectSorted(Class<?> className, String sortBy, String sortOrder) {
        List<Object> listObject = new ArrayList<Object>();
        try {
            if (sortOrder.equals("asc"))
                listObject = ht.findByCriteria(DetachedCriteria.forClass(className).add(Restrictions.ne("recordStatus", "del"))
                    .addOrder(Order.asc(sortBy)));
            else
                listObject = ht.findByCriteria(DetachedCriteria.forClass(className).add(Restrictions.ne("recordStatus", "del"))
                    .addOrder(Order.desc(sortBy)));
        } catch (Exception e) {
            logger.info(e);
        }
        return listObject;
    }

    /**
     * Same direction rule as listObjectSorted, over every record including those marked "del".
     */
    @Override
    public List<?> listObjectAllSorted(Class<?> className, String sortBy, String sortOrder) {
        List<Object> listObject = new ArrayList<Object>();
        try {
            if (sortOrder.equals("asc"))
                listObject = ht.findByCriteria(DetachedCriteria.forClass(className).addOrder(Order.asc(sortBy)));
            else
                listObject = ht.findByCriteria(DetachedCriteria.forClass(className).addOrder(Order.desc(sortBy)));
        } catch (Exception e) {
            logger.info(e);
        }
        return listObject;
    }


    /**
     * Returns straight from the try. The trailing empty list is reached only after an exception
     * has been caught and logged.
     */
    @Override
    public List<?> listObjectArg(Class<?> className, String arg, Object value) {
        try {
            return ht.findByCriteria(DetachedCriteria.forClass(className).add(Restrictions.eq(arg, value)).add(Restrictions.ne("recordStatus", "del")));
        } catch (Exception e) {
            logger.info(e);
            System.out.println(e);
        }
        return new ArrayList<Object>();
    }

    /**
     * The window is applied by the database after filtering: first 20, max 10 returns at most the
     * 21st to 30th matching live records. No order is added, so pages are stable only if the
     * database returns rows consistently.
     */
    @Override
    public List<?> listObjectArg(Class<?> className, String arg, Object value, int first, int max) {
        try {
            return ht.findByCriteria(DetachedCriteria.forClass(className).add(Restrictions.eq(arg, value)).add(Restrictions.ne("recordStatus", "del")),
                    first, max);
        } catch (Exception e) {
            logger.info(e);
            System.out.println(e);
        }
        return new ArrayList<Object>();
    }

    /**
     * Matches on arg without the status filter, so records marked "del" are included.
     */
    @Override
    public List<?> listObjectArgAll(Class<?> className, String arg, Object value) {
        try {
            return ht.findByCriteria(DetachedCriteria.forClass(className).add(Restrictions.eq(arg, value)));
        } catch (Exception e) {
            logger.info(e);
            System.out.println(e);
        }
        return new ArrayList<Object>();
    }

    /**
     * Unfiltered counterpart of the paged listObjectArg, with the same first/max window.
     */
    @Override
    public List<?> listObjectArgAll(Class<?> className, String arg, Object value, int first, int max) {
        try {
            return ht.findByCriteria(DetachedCriteria.forClass(className).add(Restrictions.eq(arg, value)), first, max);
        } catch (Exception e) {
            logger.info(e);
            System.out.println(e);
        }
        return new ArrayList<Object>();
    }


    /**
     * Combines the equality match, the "del" exclusion and ordering. As in listObjectSorted, only
     * "asc" gives ascending order.
     */
    @Override
    public List<?> listObjectArgSorted(Class<?> className, String arg, Object value, String sortBy, String sortOrder) {
        List<Object> listObject = new ArrayList<Object>();
        try {
            if (sortOrder.equals("asc"))
                listObject = ht.findByCriteria(DetachedCriteria.forClass(className).add(Restrictions.eq(arg, value)).add(Restrictions.ne("recordStatus", "del"))
                    .addOrder(Order.asc(sortBy)));
            else
                listObject = ht.findByCriteria(DetachedCriteria.forClass(className).add(Restrictions.eq(arg, value)).add(Restrictions.ne("recordStatus", "del"))
                    .addOrder(Order.desc(sortBy)));
        } catch (Exception e) {
            logger.info(e);
        }
        return listObject;
    }

    /**
     * Same as listObjectArgSorted but without the status filter.
     */
    @Override
    public List<?> listObjectArgAllSorted(Class<?> className, String arg, Object value, String sortBy, String sortOrder) {
        List<Object> listObject = new ArrayList<Object>();
        try {
            if (sortOrder.equals("asc"))
                listObject = ht.findByCriteria(DetachedCriteria.forClass(className).add(Restrictions.eq(arg, value))
                    .addOrder(Order.asc(sortBy)));
            else
                listObject = ht.findByCriteria(DetachedCriteria.forClass(className).add(Restrictions.eq(arg, value))
                    .addOrder(Order.desc(sortBy)));
        } catch (Exception e) {
            logger.info(e);
        }
        return listObject;
    }
    
    
    /**
     * Ordering is added to the criteria before the window is applied, so pages follow the sort.
     * For example, sortBy "code", sortOrder "asc", first 0 and max 5 gives the five lowest codes
     * among matching live records.
     */
    @Override
    public List<?> listObjectArgSorted(Class<?> className, String arg, Object value, String sortBy, String sortOrder, int first, int max) {
        List<Object> listObject = new ArrayList<Object>();
        try {
            if (sortOrder.equals("asc"))
                listObject = ht.findByCriteria(DetachedCriteria.forClass(className).add(Restrictions.eq(arg, value)).add(Restrictions.ne("recordStatus", "del"))
                    .addOrder(Order.asc(sortBy)), first, max);
            else
                listObject = ht.findByCriteria(DetachedCriteria.forClass(className).add(Restrictions.eq(arg, value)).add(Restrictions.ne("recordStatus", "del"))
                    .addOrder(Order.desc(sortBy)), first, max);
        } catch (Exception e) {
            logger.info(e);
        }
        return listObject;
    }

    /**
     * Paged and sorted like the previous method, but records marked "del" remain eligible for the
     * window.
     */
    @Override
    public List<?> listObjectArgAllSorted(Class<?> className, String arg, Object value, String sortBy, String sortOrder, int first, int max) {
        List<Object> listObject = new ArrayList<Object>();
        try {
            if (sortOrder.equals("asc"))
                listObject = ht.findByCriteria(DetachedCriteria.forClass(className).add(Restrictions.eq(arg, value))
                    .addOrder(Order.asc(sortBy)), first, max);
            else
                listObject = ht.findByCriteria(DetachedCriteria.forClass(className).add(Restrictions.eq(arg, value))
                    .addOrder(Order.desc(sortBy)), first, max);
        } catch (Exception e) {
            logger.info(e);
        }
        return listObject;
    }

    /**
     * Returns a fixed string literal that depends on no field or argument.
     */
    @Override
    public String getMyName() {
        return "My name is Ravi Kumar";
    }
}
