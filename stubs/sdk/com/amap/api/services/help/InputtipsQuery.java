// Stand-in for the AMap search SDK (com.amap.api.services.help.InputtipsQuery).
// The typed keyword (the city is ignored).
package com.amap.api.services.help;

public class InputtipsQuery {

    final String keyword;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
    }
}
