/*
 * Declares a generic persistence contract that works on any mapped class passed as a Class
 * argument. Writes report success as a boolean. Lookups come in pairs: the plain form skips
 * records whose recordStatus is "del", and the All form returns every record. Lookups select by a
 * named property or by the fixed code or id properties. Some list forms also take a sort property
 * and direction, or a first/max window, or both.
 */
package in.gov.bravotra.rrcat.ss.common;

import java.util.List;

public interface MyDAO {

    public boolean delete(Object persistentObject);

    public boolean save(Object persistentObject);

    public boolean saveOrUpdate(Object persistentObject);

    public boolean update(Object persistentObject);


    /**
     * arg is a property name of the mapped class, not a column name; value is matched by equality.
     */
    public Object getObjectByArg(Class<?> ClassName, String arg, String value);

    public Object getObjectByArgAll(Class<?> ClassName, String arg, String value);

    public Object getObjectByCode(Class<?> ClassName, String code);

    public Object getObjectByCodeAll(Class<?> ClassName, String code);    

    /**
     * The plain form can answer null for an id that exists if that record is marked "del".
     */
    public Object getObjectById(Class<?> ClassName, Long id);

    public Object getObjectByIdAll(Class<?> ClassName, Long id);

    public List<?> listObject(Class<?> className);

    public List<?> listObjectAll(Class<?> className);

    public List<?> listObjectArg(Class<?> className, String arg, Object value);
    
    /**
     * first is the zero-based index of the first row to return and max caps how many rows come
     * back.
     */
    public List<?> listObjectArg(Class<?> className, String arg, Object value, int first, int max);     
    
    public List<?> listObjectArgAll(Class<?> className, String arg, Object value);

    public List<?> listObjectArgAll(Class<?> className, String arg, Object value, int first, int max);


/////////////////////////////////////////
////////// Sorted methods //////////
    
    public List<?> listObjectSorted(Class<?> className, String col, String order) ;
    /**
     * sortby names the property to order by; order chooses the direction.
     */
    public List<?> listObjectArgSorted(Class<?> className, String arg, Object value, String sortby, String order) ;
    public List<?> listObjectArgAllSorted(Class<?> className, String arg, Object value, String sortby, String order) ;
    public List<?> listObjectArgSorted(Class<?> className, String arg, Object value, String sortby, String order, int first, int max) ;
    public List<?> listObjectArgAllSorted(Class<?> className, String arg, Object value, String sortby, String order, int first, int max) ;

    public List<?> listObjectAllSorted(Class<?> className, String col, String order);
    
    public String getMyName();    
}
