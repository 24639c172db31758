/*
 * Holds only the companies in the answer's data; the getter hands out the list object itself, not
 * a copy.
 */
package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Data of get_companyList.
 */
public class CompanyList implements Serializable {

    private static final long serialVersionUID = -6671370985513934271L;

    List<Company> companyList;

    public List<Company> getCompanyList() {
        return companyList;
    }
}
