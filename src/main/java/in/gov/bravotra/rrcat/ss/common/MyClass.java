/*
 * Holds an entity's id, code and audit fields (record status, entry and update times, updating
 * user). Besides plain accessors, three default-setting methods stamp the audit fields for an add,
 * update or delete. They write the status markers "new", "upd" and "del"; MyDAOImpl's non-All
 * queries exclude records whose recordStatus equals "del".
 */
package in.gov.bravotra.rrcat.ss.common;

import java.util.Calendar;

public class MyClass {
    private Long id;
    private String code;
    /**
     * Set to "new", "upd" or "del" by the default-setting methods below, but the plain setter
     * accepts any string.
     */
    private String recordStatus;
    private Calendar dateOfEntry;
    private Calendar dateOfUpdate;
    private String updateBy;

    public MyClass() {
        
    }    
    
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    } 
    
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
    
    public String getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }
    
    public Calendar getDateOfEntry() {
        return dateOfEntry;
    }

    public void setDateOfEntry(Calendar dateOfEntry) {
        this.dateOfEntry = dateOfEntry;
    }    
    
    public Calendar getDateOfUpdate() {
        return dateOfUpdate;
    }

    public void setDateOfUpdate(Calendar dateOfUpdate) {
        this.dateOfUpdate = dateOfUpdate;
    }    
    
    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }    
    
    /**
     * Stamps entry and update times from two separate Calendar.getInstance() calls, so the two
     * instants can differ slightly. The record is marked "new".
     */
    public void setAddDefaults(String updateBy) {
        this.dateOfEntry = Calendar.getInstance();
        this.dateOfUpdate = Calendar.getInstance();
        this.recordStatus = "new";
        this.updateBy = updateBy;
    }
    
    /**
     * Leaves dateOfEntry untouched so the original entry time survives; only the update time, user
     * and status change.
     */
    public void setUpdateDefaults(String updateBy) {
        this.dateOfUpdate = Calendar.getInstance();
        this.recordStatus = "upd";
        this.updateBy = updateBy;
    }    
    
    /**
     * Marks the record "del" without removing it, which hides it from the non-All queries once the
     * record is saved.
     */
    public void setDeleteDefaults(String updateBy) {
        this.dateOfUpdate = Calendar.getInstance();
        this.recordStatus = "del";
        this.updateBy = updateBy;
    }     
    
}
