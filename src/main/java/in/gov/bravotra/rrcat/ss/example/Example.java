/*
 * Starts the Spring context from applicationContext.xml on the classpath and takes both services
 * from it by type, so the context needs exactly one bean of each type. All storing and listing
 * goes through those beans, and the context is closed once the output is printed.
 */
package in.gov.bravotra.rrcat.ss.example;

import in.gov.bravotra.rrcat.ss.common.service.CommonService;
import in.gov.bravotra.rrcat.ss.manager.domain.Manager;
import in.gov.bravotra.rrcat.ss.manager.service.ManagerService;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Adds a manager for each uid on the command line, then lists the managers and the DAO's name.
 */
public class Example {

	public static void main(String[] args) {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
		ManagerService managerService = context.getBean(ManagerService.class);
		CommonService commonService = context.getBean(CommonService.class);
		for (String uid : args) {
			Manager manager = new Manager();
			manager.setUid(uid);
			// Marks the record as newly added, with "example" as the acting user, before it is
			// stored.
			manager.setAddDefaults("example");
			managerService.addManager(manager);
		}
		// listManager leaves out rows marked deleted and returns the rest sorted by uid.
		for (Manager manager : managerService.listManager()) {
			System.out.println(manager.getUid());
		}
		System.out.println(commonService.myName());
		context.close();
	}
}
