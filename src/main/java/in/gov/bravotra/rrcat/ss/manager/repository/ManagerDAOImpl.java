/*
 * Supplies ManagerDAO by inheriting all behaviour from MyDAOImpl, adding nothing.
 */
package in.gov.bravotra.rrcat.ss.manager.repository;

import in.gov.bravotra.rrcat.ss.common.MyDAOImpl;

public class ManagerDAOImpl extends MyDAOImpl implements ManagerDAO{

}
