package in.gov.bravotra.rrcat.ss.manager.domain;

import in.gov.bravotra.rrcat.ss.common.MyClass;

/**
 * A manager account, looked up and listed by uid. Mapped in Manager.hbm.xml.
 */
public class Manager extends MyClass {
    private String uid;
    private String password;

    public Manager() {
        
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
