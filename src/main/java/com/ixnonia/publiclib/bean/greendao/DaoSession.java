/*
 * Session over the schema that DaoMaster hands out. It keeps the database for its base class and,
 * having no entity, registers no DAO.
 */
package com.ixnonia.publiclib.bean.greendao;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The session of a schema with no entity: it holds no DAO.
 */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db, IdentityScopeType type) {
        super(db);
    }
}
