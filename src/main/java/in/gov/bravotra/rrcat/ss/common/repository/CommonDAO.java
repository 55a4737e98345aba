/*
 * Declares the data access type for common data, adding nothing to MyDAO.
 */
package in.gov.bravotra.rrcat.ss.common.repository;

import in.gov.bravotra.rrcat.ss.common.MyDAO;

public interface CommonDAO extends MyDAO{

}
