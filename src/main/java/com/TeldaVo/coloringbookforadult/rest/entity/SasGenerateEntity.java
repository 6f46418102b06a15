package com.TeldaVo.coloringbookforadult.rest.entity;

/**
 * Odpoved na photos/generate/sas_url: adresa, na ktoru sa fotka nahra.
 */
public class SasGenerateEntity {

    private String sasUrl;

    public String getSasUrl() {
        return sasUrl;
    }
}
