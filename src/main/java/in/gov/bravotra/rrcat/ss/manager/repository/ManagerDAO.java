/*
 * Declares the data access type for managers, adding nothing to MyDAO.
 */
package in.gov.bravotra.rrcat.ss.manager.repository;

import in.gov.bravotra.rrcat.ss.common.MyDAO;

public interface ManagerDAO extends MyDAO{

}
