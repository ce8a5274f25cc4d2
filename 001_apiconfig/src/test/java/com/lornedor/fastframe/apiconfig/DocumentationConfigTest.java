/*
 * Checks DocumentationConfig.get() against what its setApiPathInfo hook returns. A subclass's list
 * comes back whole and in order. A hook returning null or an empty list gives exactly one default
 * group instead.
 */
package com.lornedor.fastframe.apiconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import springfox.documentation.swagger.web.SwaggerResource;

public class DocumentationConfigTest {

    @Test
    public void subclassGroupsComeBackInOrderAndWhole() {
        List<SwaggerResource> resources = new TestDocumentationConfig().get();
        assertEquals(2, resources.size());
        assertResource(resources.get(0), "用户API接口", "/user/v2/api-docs", "2.0");
        assertResource(resources.get(1), "订单API接口", "/order/v2/api-docs", "2.0");
    }

    @Test
    public void nullOrEmptyGroupsGetTheDefaultGroup() {
        // Arrays.asList accepts a null element, so the same body runs twice: once with a null hook
        // result and once with an empty list.
        for (List<SwaggerResource> groups : Arrays.asList(null, new ArrayList<SwaggerResource>())) {
            // The anonymous subclass captures the loop variable, which is effectively final within
            // each pass, so each pass tests its own case.
            List<SwaggerResource> resources = new DocumentationConfig() {
                @Override
                public List<SwaggerResource> setApiPathInfo() {
                    return groups;
                }
            }.get();
            assertEquals(1, resources.size());
            assertResource(resources.get(0), "默认分组API接口", "/v2/api-docs", "0.0.0.1");
        }
    }

    /**
     * Compares name, location and Swagger version one by one, so a failure names the field that
     * differs.
     */
    private static void assertResource(SwaggerResource resource, String name, String location, String version) {
        assertEquals(name, resource.getName());
        assertEquals(location, resource.getLocation());
        assertEquals(version, resource.getSwaggerVersion());
    }
}
