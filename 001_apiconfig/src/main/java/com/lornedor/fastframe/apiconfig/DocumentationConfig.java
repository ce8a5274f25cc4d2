package com.lornedor.fastframe.apiconfig;

import java.util.ArrayList;
import java.util.List;

import springfox.documentation.swagger.web.SwaggerResource;
import springfox.documentation.swagger.web.SwaggerResourcesProvider;

/**
 * Subclasses list their API groups through setApiPathInfo; get always returns a new list holding
 * at least one entry.
 */
public abstract class DocumentationConfig implements SwaggerResourcesProvider {

    @Override
    public List<SwaggerResource> get() {
        List<SwaggerResource> resources = new ArrayList<>();
        List<SwaggerResource> swaggerResourceList = setApiPathInfo();
        // The null test must run before size() so that a subclass returning null falls through to
        // the default group.
        if (swaggerResourceList != null && swaggerResourceList.size() > 0) {
            resources.addAll(swaggerResourceList);
        } else {
            resources.add(swaggerResource("默认分组API接口", "/v2/api-docs", "0.0.0.1"));
        }

        return resources;
    }

    /**
     * Supplies the API groups to list; when this returns null or an empty list,
     * a single default group pointing at /v2/api-docs is used instead.
     */
    public abstract List<SwaggerResource> setApiPathInfo();

    protected SwaggerResource swaggerResource(String name, String location, String version) {
        SwaggerResource swaggerResource = new SwaggerResource();
        swaggerResource.setName(name);
        swaggerResource.setLocation(location);
        swaggerResource.setSwaggerVersion(version);
        return swaggerResource;
    }

}
