/*
 * Server reply with EPG entries grouped into days, each day carrying its date string.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.Epg;

import java.util.List;

public class ResponseEpgs {
    public List<EpgDay> epgs;

    public static class EpgDay {
        public String date;
        public List<Epg> epgs;
    }
}
