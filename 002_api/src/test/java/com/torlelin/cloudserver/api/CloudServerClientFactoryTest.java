/*
 * Checks, against the same LoopbackCloudServer, that a client made with a single timeout argument
 * signs in with Basic user and password. After the static credentials change to project 7, the
 * same facade's next call must carry that project.
 */
package com.torlelin.cloudserver.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CloudServerClientFactoryTest {

	@Test
	void olderClientSignsInWithAndWithoutAProject() throws Exception {
		try (LoopbackCloudServer server = new LoopbackCloudServer(CloudServerFacade.class, (p, m, a) -> "1")) {
			CloudServerFacade facade = CloudServerClientFactory.create("localhost", server.port(), 5000);
			CloudServerClientFactory.setCredentials("sampleuser", "secret");
			assertEquals("1", facade.getVersion());
			assertEquals("sampleuser", server.authentication.getName());
			assertTrue(server.authorization.startsWith("Basic "));
			CloudServerClientFactory.setCredentials("sampleuser", "secret", "7", true);
			facade.getVersion();
			assertEquals("7", AuthenticationUtil.extractProjectIdFromAuthentication(server.authentication));
		}
	}
}
