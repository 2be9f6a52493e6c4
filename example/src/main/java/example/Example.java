package example;

import com.zalsavan.platform.biz.service.BasicConfigService;
import com.zalsavan.platform.biz.service.MongoSyncService;
import com.zalsavan.platform.biz.service.PatientsService;
import com.zalsavan.platform.biz.service.SyncDataService;
import com.zalsavan.platform.common.pojo.SyncDataModel;
import com.zalsavan.platform.permission.model.Departments;
import com.zalsavan.platform.permission.model.DepartmentsQuery;
import com.zalsavan.platform.permission.model.Organization;
import com.zalsavan.platform.permission.model.Roles;
import com.zalsavan.platform.permission.model.RolesQuery;
import com.zalsavan.platform.permission.model.Users;
import com.zalsavan.platform.permission.service.DepartmentsService;
import com.zalsavan.platform.permission.service.OrganizationService;
import com.zalsavan.platform.permission.service.RolesService;
import com.zalsavan.platform.permission.service.TokenService;
import com.zalsavan.platform.permission.service.UsersService;
import com.zalsavan.platform.pojo.BasicConfig;
import com.zalsavan.platform.pojo.Patients;
import com.zalsavan.platform.query.PatientsQuery;
import com.zalsavan.platform.query.SyncDataQuery;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import java.util.List;

/**
 * Starts the 002_permission Spring context as the project ships it and runs one job of each part,
 * printing what comes back. MariaDB, Redis and the MongoDB stand-in must be running (see README).
 */
public class Example {

	public static void main(String[] args) {
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("spring-permission.xml")) {
			// M1: two patients registered, then listed one per page
			PatientsService patientsService = context.getBean(PatientsService.class);
			for (String name : new String[] {"Li Na", "Wang Fang"}) {
				Patients patient = new Patients();
				patient.setId("example-" + name.replace(' ', '-'));
				patient.setPid("example");
				patient.setUsername(name);
				patient.setYn(1);
				patientsService.addPatient(patient);
			}
			PatientsQuery patientsQuery = new PatientsQuery();
			patientsQuery.setPid("example");
			patientsQuery.setNeed("y");
			patientsQuery.setPage(2);
			patientsQuery.setLimit(1);
			patientsQuery.setSort("username");
			Patients second = patientsService.queryPatient(patientsQuery).get(0);
			System.out.println("M1 patients: " + patientsQuery.getCount() + ", page 2 holds " + second.getUsername());

			// C1: a dictionary entry saved and resolved by id
			BasicConfigService basicConfigService = context.getBean(BasicConfigService.class);
			BasicConfig config = new BasicConfig();
			config.setId("example-anaemia");
			config.setParentId("0");
			config.setName("anaemia");
			config.setYn(1);
			basicConfigService.addBasicConfig(config);
			System.out.println("C1 dictionary example-anaemia: " + basicConfigService.getOneBasicConfigById("example-anaemia").getName());

			// P2: an organization with its default departments and copied roles
			Organization organization = new Organization();
			organization.setName("Example Hospital");
			organization.setType(1);
			Integer orgId = context.getBean(OrganizationService.class).addOrganization(organization);
			DepartmentsQuery departmentsQuery = new DepartmentsQuery();
			departmentsQuery.setOrgId(orgId);
			System.out.print("P2 organization " + orgId + " departments:");
			for (Departments departments : context.getBean(DepartmentsService.class).queryDepartments(departmentsQuery)) {
				System.out.print(" " + departments.getName());
			}
			RolesQuery rolesQuery = new RolesQuery();
			rolesQuery.setOrgId(orgId);
			System.out.print("; roles:");
			for (Roles roles : context.getBean(RolesService.class).queryRoles(rolesQuery)) {
				System.out.print(" " + roles.getName());
			}
			System.out.println();

			// S1: a user written to MariaDB queues a sync record
			Users user = new Users();
			user.setName("example-user");
			user.setYn(1);
			context.getBean(UsersService.class).addUsers(user);
			SyncDataQuery syncDataQuery = new SyncDataQuery();
			syncDataQuery.setAction("MysqlAdd");
			List<SyncDataModel> queued = context.getBean(SyncDataService.class).querySyncData(syncDataQuery);
			SyncDataModel record = queued.get(queued.size() - 1);
			System.out.println("S1 user " + user.getId() + " added, sync record queued: " + record.getAction());

			// S2: the queued record applied
			boolean applied = context.getBean(MongoSyncService.class).syncData(record.getAction(), record.getDataId(), record.getClassName(), record.getJsonData());
			System.out.println("S2 applied: " + applied);

			// T1: a token issued for the user and validated
			TokenService tokenService = context.getBean(TokenService.class);
			String token = tokenService.createToken(user.getId());
			System.out.println("T1 token valid: " + tokenService.validToken(token) + ", user " + tokenService.getUserId(token)
					+ "; unknown token valid: " + tokenService.validToken("no-such-token"));
		}
	}
}
