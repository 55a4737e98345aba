/*
 * Supplies CommonDAO by inheriting all behaviour from MyDAOImpl, adding nothing.
 */
package in.gov.bravotra.rrcat.ss.common.repository;

import in.gov.bravotra.rrcat.ss.common.MyDAOImpl;

public class CommonDAOImpl extends MyDAOImpl implements CommonDAO{
}
