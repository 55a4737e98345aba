/*
 * Service contract with one operation, myName, that returns a string.
 */
package in.gov.bravotra.rrcat.ss.common.service;

public interface CommonService {
	String myName();
}
