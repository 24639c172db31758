package com.belredor.taxidriver.sqlite;

import com.belredor.taxidriver.sqlite.sqlitesModel.ApiMapsMaprecordSqlModel;

/**
 * 功  能： 驾驶路线
 */
public class ApiMapsMaprecordSqlModelDao extends BaseDao<ApiMapsMaprecordSqlModel> {

}
