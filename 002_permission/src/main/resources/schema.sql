-- Schema of the permission module on MariaDB, with its seed rows. Load it as root:
--   mysql < 002_permission/src/main/resources/schema.sql
-- It creates the database and the user of config.properties (master.jdbc.* / slave.jdbc.*) and
-- drops and creates every table, so a re-run resets the data to the seed rows.
SET NAMES utf8mb4;

CREATE DATABASE IF NOT EXISTS platform_permission DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'platform'@'127.0.0.1' IDENTIFIED BY 'platform';
CREATE USER IF NOT EXISTS 'platform'@'localhost' IDENTIFIED BY 'platform';
GRANT ALL PRIVILEGES ON platform_permission.* TO 'platform'@'127.0.0.1';
GRANT ALL PRIVILEGES ON platform_permission.* TO 'platform'@'localhost';

USE platform_permission;

DROP TABLE IF EXISTS users, organization, departments, roles, permissions, permissions2,
    role_permission_maps, user_role_maps, user_organization_maps, regions;

CREATE TABLE users (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100),
    login_center_id INT,
    yn INT,
    created DATETIME,
    modified DATETIME,
    KEY idx_users_login_center_id (login_center_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE organization (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(200),
    type INT,
    province_id VARCHAR(32),
    city_id VARCHAR(32),
    area_id VARCHAR(32),
    street_id VARCHAR(32),
    publish_id INT,
    publish_name VARCHAR(100),
    yn INT,
    created DATETIME,
    modified DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE departments (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100),
    type INT,
    parent_id INT,
    org_id INT,
    description VARCHAR(500),
    publish_id INT,
    publish_name VARCHAR(100),
    yn INT,
    created DATETIME,
    modified DATETIME,
    KEY idx_departments_org_id (org_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE roles (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100),
    org_id INT,
    remarks VARCHAR(500),
    publish_id INT,
    publish_name VARCHAR(100),
    yn INT,
    created DATETIME,
    modified DATETIME,
    KEY idx_roles_org_id (org_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE permissions (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100),
    parent_id INT,
    yn INT,
    created DATETIME,
    modified DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE permissions2 (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100),
    parent_id INT,
    yn INT,
    created DATETIME,
    modified DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE role_permission_maps (
    id INT AUTO_INCREMENT PRIMARY KEY,
    role_id INT,
    permission_id INT,
    yn INT,
    created DATETIME,
    modified DATETIME,
    KEY idx_role_permission_maps_role_id (role_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE user_role_maps (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_id INT,
    role_id INT,
    yn INT,
    created DATETIME,
    modified DATETIME,
    KEY idx_user_role_maps_user_id (user_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE user_organization_maps (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_id INT,
    org_id INT,
    yn INT,
    created DATETIME,
    modified DATETIME,
    KEY idx_user_organization_maps_user_id (user_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE regions (
    id VARCHAR(32) PRIMARY KEY,
    name VARCHAR(100),
    parent_id VARCHAR(32),
    KEY idx_regions_parent_id (parent_id)
) DEFAULT CHARSET = utf8mb4;

-- Permissions that the template roles hold.
INSERT INTO permissions (id, name, parent_id, yn, created, modified) VALUES
    (1, '孕妇管理', 0, 1, NOW(), NOW()),
    (2, '产检管理', 1, 1, NOW(), NOW()),
    (3, '儿童管理', 0, 1, NOW(), NOW()),
    (4, '统计查询', 0, 1, NOW(), NOW()),
    (5, '系统设置', 0, 1, NOW(), NOW()),
    (6, '权限管理', 5, 1, NOW(), NOW());

-- Template roles: OrganizationServiceImpl.addOrganization copies 87, 4, 46, 63, 48 and 66, with
-- their live permission maps, to each new organization. They belong to no organization.
INSERT INTO roles (id, name, org_id, remarks, publish_id, publish_name, yn, created, modified) VALUES
    (4, '医生', NULL, '模板角色', NULL, NULL, 1, NOW(), NOW()),
    (46, '护士', NULL, '模板角色', NULL, NULL, 1, NOW(), NOW()),
    (48, '科主任', NULL, '模板角色', NULL, NULL, 1, NOW(), NOW()),
    (63, '信息科', NULL, '模板角色', NULL, NULL, 1, NOW(), NOW()),
    (66, '院长', NULL, '模板角色', NULL, NULL, 1, NOW(), NOW()),
    (87, '机构管理员', NULL, '模板角色', NULL, NULL, 1, NOW(), NOW());

-- Permission maps of the template roles; the last one is deleted (yn 0) and is not copied.
INSERT INTO role_permission_maps (role_id, permission_id, yn, created, modified) VALUES
    (87, 1, 1, NOW(), NOW()),
    (87, 3, 1, NOW(), NOW()),
    (87, 5, 1, NOW(), NOW()),
    (87, 6, 1, NOW(), NOW()),
    (4, 1, 1, NOW(), NOW()),
    (4, 2, 1, NOW(), NOW()),
    (46, 2, 1, NOW(), NOW()),
    (63, 4, 1, NOW(), NOW()),
    (63, 5, 1, NOW(), NOW()),
    (48, 1, 1, NOW(), NOW()),
    (48, 4, 1, NOW(), NOW()),
    (66, 1, 1, NOW(), NOW()),
    (66, 3, 1, NOW(), NOW()),
    (66, 4, 1, NOW(), NOW()),
    (87, 4, 0, NOW(), NOW());
