-- Example security data: run after SET SCHEMA and conf/security.sql.
INSERT INTO SEC_USER_TYPES (USER_TYPE_ID, USER_TYPE, STATUS) VALUES (1, 'EMPLOYEE', 'A');

INSERT INTO SEC_USERS (USER_ID, SSO, GESSO_UID, STATUS, USER_TYPE_ID, CREATED_BY) VALUES
	(1, '100000001', '100000001', 'A', 1, 'seed'),
	(2, '100000002', '100000002', 'A', 1, 'seed'),
	(3, '100000003', '100000003', 'I', 1, 'seed');

INSERT INTO SEC_ROLES (ROLE_ID, ROLE_NAME, ROLE_DESC, STATUS) VALUES
	(1, 'ADMIN', 'Administers reports', 'A'),
	(2, 'VIEWER', 'Reads reports', 'A'),
	(3, 'AUDITOR', 'Audits reports (inactive)', 'I');

INSERT INTO SEC_GROUPS (GROUP_ID, GROUP_NAME, GROUP_DESC, STATUS) VALUES
	(1, 'FINANCE', 'Finance team', 'A'),
	(2, 'IT', 'IT team', 'A');

INSERT INTO SEC_CHECK_POINTS (CHECK_POINT_ID, CHECK_POINT_NAME, CHECK_POINT_DESC) VALUES
	(1, 'VIEW_REPORT', 'View a report'),
	(2, 'EDIT_REPORT', 'Edit a report'),
	(3, 'AUDIT_REPORT', 'Audit a report');

INSERT INTO SEC_ROLES_CPS (ROLE_ID, CHECK_POINT_ID) VALUES (1, 1), (1, 2), (2, 1), (3, 3);

-- 100000001: ADMIN and the inactive AUDITOR, FINANCE and IT; 100000002: VIEWER, FINANCE
INSERT INTO SEC_USER_ROLES (USER_ID, ROLE_ID, CREATED_BY) VALUES (1, 1, 'seed'), (1, 3, 'seed'), (2, 2, 'seed');
INSERT INTO SEC_USER_GROUPS (USER_ID, GROUP_ID, CREATED_BY) VALUES (1, 1, 'seed'), (1, 2, 'seed'), (2, 1, 'seed');
