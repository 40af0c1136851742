-- ETMCS schema: the employee card records, the operation log and the employee dictionaries.

CREATE TABLE employee_card (
    id INT AUTO_INCREMENT PRIMARY KEY,
    employee_id VARCHAR(8) NOT NULL,
    employee_name VARCHAR(45) NOT NULL,
    gender CHAR(1),
    employee_department VARCHAR(10),
    employee_positions VARCHAR(10),
    employee_class VARCHAR(10),
    logic_id VARCHAR(16),
    phy_id VARCHAR(20),
    use_state CHAR(1) NOT NULL,
    is_bee CHAR(1),
    make_oper VARCHAR(32),
    make_time DATETIME,
    return_oper VARCHAR(32),
    return_time DATETIME,
    update_oper VARCHAR(32),
    update_time DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE operate_log (
    id INT AUTO_INCREMENT PRIMARY KEY,
    oper_id VARCHAR(32),
    oprt_content VARCHAR(255),
    oprt_result CHAR(1),
    oprt_time DATETIME
) DEFAULT CHARSET = utf8mb4;

-- dict_type: department, position or class
CREATE TABLE employee_dict (
    dict_type VARCHAR(16) NOT NULL,
    dict_key VARCHAR(10) NOT NULL,
    dict_text VARCHAR(75) NOT NULL,
    PRIMARY KEY (dict_type, dict_key)
) DEFAULT CHARSET = utf8mb4;

INSERT INTO employee_dict (dict_type, dict_key, dict_text) VALUES
    ('department', '1', '运营分公司'),
    ('department', '2', '维修分公司'),
    ('position', '1', '站务员'),
    ('position', '2', '值班站长'),
    ('class', '1', 'A'),
    ('class', '2', 'B'),
    ('class', '3', 'C');
