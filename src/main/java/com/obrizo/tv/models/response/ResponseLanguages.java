/*
 * Server reply wrapper that holds the list of available Language entries.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.Language;

import java.util.List;

public class ResponseLanguages {
    public List<Language> languages;
}
