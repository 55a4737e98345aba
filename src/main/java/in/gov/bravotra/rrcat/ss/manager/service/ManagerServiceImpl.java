/*
 * Implements ManagerService over an injected ManagerDAO, turning each operation into a generic DAO
 * call that names Manager.class and the uid field. Lookups match on uid and listings sort by uid
 * in ascending order. The exclusion methods build on listManager, so they return managers in that
 * same order.
 */
package in.gov.bravotra.rrcat.ss.manager.service;

import in.gov.bravotra.rrcat.ss.manager.domain.Manager;
import in.gov.bravotra.rrcat.ss.manager.repository.ManagerDAO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

public class ManagerServiceImpl implements ManagerService{

	@Autowired
	private ManagerDAO managerDAO;
	
	
	@Override
	public boolean changePassword(Manager manager, String password) {
		// The password is set on the caller's object before saving, so that object keeps the new
		// password even if update returns false.
		manager.setPassword(password);
		return managerDAO.update(manager);
	}

	@Override
	public List<Manager> listManagerExcept(Manager except) {
		// Wraps the single manager in a list so that both overloads share one filter based on uid.
		return listManagerExcept(Collections.singletonList(except));
	}

	@Override
	public List<Manager> listManagerExcept(Collection<Manager> managerCollection) {
		// Matched by uid, as Manager has no equals of its own.
		Set<String> uids = new HashSet<String>();
		// An empty collection excludes nothing, so the full list from listManager comes back.
		for (Manager manager : managerCollection) {
			uids.add(manager.getUid());
		}
		List<Manager> list = new ArrayList<Manager>();
		// Example: excluding uid b from managers a, b and c leaves a and c, still in listManager's
		// order.
		for (Manager manager : listManager()) {
			if (!uids.contains(manager.getUid())) {
				list.add(manager);
			}
		}
		return list;
	}

	@Override
	public List<Manager> listManager() {
		return (List<Manager>) managerDAO.listObjectSorted(Manager.class, "uid", "asc");
	}

	@Override
	public List<Manager> listManagerAll() {
		return (List<Manager>) managerDAO.listObjectAllSorted(Manager.class, "uid", "asc");
	}

	@Override
	public Manager getManager(String uid) {
		return (Manager) managerDAO.getObjectByArg(Manager.class, "uid", uid);
	}

	@Override
	public Manager getManagerAll(String uid) {
		return (Manager) managerDAO.getObjectByArgAll(Manager.class, "uid", uid);
	}

	@Override
	public boolean addManager(Manager manager) {
		return managerDAO.save(manager);
	}

	@Override
	public boolean updateManager(Manager manager) {
		return managerDAO.update(manager);
	}

	@Override
	public boolean removeManager(Manager manager) {
		return managerDAO.delete(manager);
	}

	@Override
	public boolean deleteManager(Manager manager) {
		return managerDAO.update(manager);
	}
}
