/*
 * Fetches the configuration with a GET to a fixed URL and parses the single JSON object in the
 * reply into a Configuration.
 */
package dk.brarono.dorviren.requests;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.config.Configuration;
import dk.brarono.dorviren.network.GetRequest;

class GetConfigurationRequest extends GetRequest<Configuration> {

    GetConfigurationRequest() {
        super(URLUtils.getConfigurationUrl());
    }

    @Override
    protected Configuration parseHttpResponseBody(String body) throws ParserException {
        return JsonSerializer.parse(Configuration.class, body);
    }
}
