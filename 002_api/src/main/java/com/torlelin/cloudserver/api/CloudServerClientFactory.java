/*
 * Builds client proxies for the remote CloudServerFacade over Spring HTTP invoker and sets the
 * credentials those proxies send. The shorter create overloads fill in default timeouts and pass
 * through to the five-argument version. That version assembles the service URL, attaches an
 * authenticating request executor and returns the generated proxy. The executor reads the
 * authentication from SecurityContextHolder for each request, so setCredentials has to run before
 * calls go through a proxy. Because the context is switched to global mode, the credentials set
 * last apply to every proxy on every thread.
 */
package com.torlelin.cloudserver.api;

import java.io.IOException;
import java.net.Socket;
import java.util.WeakHashMap;

import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.remoting.httpinvoker.AuthenticationSimpleHttpInvokerRequestExecutor;

public class CloudServerClientFactory {
    private static WeakHashMap<Object, Socket> createdClients = new WeakHashMap<Object, Socket>();


    /**
     * Uses 30000 ms for both the connect and read timeouts, and plain http.
     */
    public static CloudServerFacade create(String remoteHost, int remotePort) {
        return create(remoteHost, remotePort, 30000);
    }

    /**
     * Only the read timeout comes from the caller. The connect timeout stays at 30000 ms and the
     * scheme is http.
     */
    public static CloudServerFacade create(String remoteHost, int remotePort, int readTimeout) {
        return create(remoteHost, remotePort, 30000, readTimeout, false);
    }

    @SuppressWarnings("deprecation")
    public static CloudServerFacade create(String remoteHost, int remotePort, int connectTimeout, int readTimeout, boolean isSecureConnection) {
        HttpInvokerProxyFactoryBean factory = new HttpInvokerProxyFactoryBean();
        String httpPrefix = isSecureConnection ? "https://" : "http://";
        factory.setServiceUrl(httpPrefix + remoteHost + ":" + remotePort + "/remoting/CloudServerFacade");
        factory.setServiceInterface(CloudServerFacade.class);

        configureTimeout(connectTimeout, readTimeout, factory);

        factory.afterPropertiesSet();
        factory.setRemoteInvocationFactory(new CloudContextPropagatingRemoteInvocationFactory());
        // getObject returns the proxy built in afterPropertiesSet, so the cast matches the service
        // interface set above.
        return (CloudServerFacade) factory.getObject();
    }

    /**
     * Both timeouts are in milliseconds, and a value of 0 means the connection waits without
     * limit.
     */
    private static void configureTimeout(int connectTimeout, int readTimeout, HttpInvokerProxyFactoryBean factory) {
        AuthenticationSimpleHttpInvokerRequestExecutor requestExecutor = new AuthenticationSimpleHttpInvokerRequestExecutor();
        requestExecutor.setConnectTimeout(connectTimeout);
        requestExecutor.setReadTimeout(readTimeout);

        factory.setHttpInvokerRequestExecutor(requestExecutor);
    }

    public static void closeClient(Object service) {

        Socket socket = createdClients.remove(service);
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
            }
        }

    }

    public static void setCredentials(String username, String password) {
        // MODE_GLOBAL gives every thread in the JVM one shared security context, so this replaces
        // any authentication set earlier anywhere in the process.
        SecurityContextHolder.setStrategyName(SecurityContextHolder.MODE_GLOBAL);
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(username, password));
    }

    public static void setCredentials(String username, String password, String loginProjectId, boolean useLoginProjectId) {
        SecurityContextHolder.setStrategyName(SecurityContextHolder.MODE_GLOBAL);
        UsernamePasswordAuthenticationToken authToken = new UsernamePasswordAuthenticationToken(username, password);

        // With the flag set, the login name becomes the combined name built by AuthenticationUtil.
        // A null or empty project id is replaced by its missing-project constant rather than
        // rejected. With the flag off, loginProjectId is ignored entirely.
        if (useLoginProjectId) {
            if (loginProjectId == null || loginProjectId.isEmpty()) {
                loginProjectId = AuthenticationUtil.AUTH_DETAILS_MISSING_PROJECT_ID;
            }
            String complexUsername = AuthenticationUtil.buildComplexUsername(username, loginProjectId);
            authToken = new UsernamePasswordAuthenticationToken(complexUsername, password);
        }
        SecurityContextHolder.getContext().setAuthentication(authToken);
    }
}
