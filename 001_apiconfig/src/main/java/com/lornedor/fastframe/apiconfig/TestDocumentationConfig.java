/*
 * Supplies two API groups, each with a name, an api-docs path and version 2.0, through the
 * setApiPathInfo hook of DocumentationConfig, and main prints what get() returns for them, one
 * line per group.
 */
package com.lornedor.fastframe.apiconfig;

import java.util.ArrayList;
import java.util.List;

import springfox.documentation.swagger.web.SwaggerResource;

/**
 * An example subclass listing two API groups, as an application would.
 */
public class TestDocumentationConfig extends DocumentationConfig {

    @Override
    public List<SwaggerResource> setApiPathInfo() {
        List<SwaggerResource> resources = new ArrayList<>();
        // The order of the adds is the order get() hands back, which DocumentationConfigTest
        // checks by index.
        resources.add(swaggerResource("用户API接口", "/user/v2/api-docs", "2.0"));
        resources.add(swaggerResource("订单API接口", "/order/v2/api-docs", "2.0"));
        return resources;
    }

    public static void main(String[] args) {
        for (SwaggerResource resource : new TestDocumentationConfig().get()) {
            System.out.println(resource.getName() + " " + resource.getLocation() + " " + resource.getSwaggerVersion());
        }
    }
}
