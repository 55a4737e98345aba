/*
 * Service contract for managers: adding, updating, removing and deleting them, changing a
 * password, listing them with or without exclusions, and finding one by uid.
 */
package in.gov.bravotra.rrcat.ss.manager.service;

import in.gov.bravotra.rrcat.ss.manager.domain.Manager;

import java.util.Collection;
import java.util.List;

public interface ManagerService {
	boolean addManager(Manager object);
	boolean updateManager(Manager object);
	boolean removeManager(Manager object);
	boolean deleteManager(Manager object);
	
	boolean changePassword(Manager manager, String password);
	
	List<Manager> listManagerExcept(Manager except);
	List<Manager> listManagerExcept(Collection<Manager> managerCollection);

	List<Manager> listManager();
	List<Manager> listManagerAll();
	Manager getManager(String uid);
	Manager getManagerAll(String uid);
}
