/*
 * Assembles a request URL from a base, path pieces joined in call order and query parameters,
 * which build encodes as UTF-8. Path pieces are concatenated as given, so callers supply their own
 * slashes, as useVersionOne does with its trailing one.
 */
package dk.brarono.dorviren.network;

import dk.brarono.dorviren.requests.URLUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class UrlBuilder {

    private String path = "";
    private String baseUrl = "";
    private List<NameValuePair> params = new ArrayList<>();

    public UrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public UrlBuilder useVersionOne() {
        appendPath("v1/");
        return this;
    }

    /**
     * Unlike the other adders, this returns nothing, so it cannot be chained.
     */
    public void setMaxScopeKey(String maxScopeKey) {
        addParam("max_scope_key", maxScopeKey);
    }

    public UrlBuilder addParam(String parameter, String value) {
        params.add(new BasicNameValuePair(parameter, value));
        return this;
    }

	public String build() {


		String builtUrl = URLUtils.formatBaseUrl(baseUrl) + path;

		if (params.size() > 0) {
			// Parameters keep insertion order and duplicates are kept, and values are
			// form-encoded, e.g. a space becomes +.
			builtUrl += "?" + URLEncodedUtils.format(params, "utf-8");
		}

		return builtUrl;
	}

    public UrlBuilder appendPath(String pathItem) {
        path += pathItem;
        return this;
    }
}
