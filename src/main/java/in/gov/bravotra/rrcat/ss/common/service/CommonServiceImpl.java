/*
 * Implements CommonService by passing myName straight to getMyName on the CommonDAO that Spring
 * injects into the field.
 */
package in.gov.bravotra.rrcat.ss.common.service;

import in.gov.bravotra.rrcat.ss.common.repository.CommonDAO;

import org.springframework.beans.factory.annotation.Autowired;

public class CommonServiceImpl implements CommonService{

	@Autowired
	private CommonDAO commonDAO;
	
	@Override
	public String myName() {
		return commonDAO.getMyName();
	}

}
