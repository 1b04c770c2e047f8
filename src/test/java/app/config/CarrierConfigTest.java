package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.network.util.Kind;
import app.network.util.TaggedValue;
import app.store.ConfigStore;
import app.store.Endpoint;
import app.store.InstanceHolder;
import app.store.Resolver;

import org.junit.Test;

public class CarrierConfigTest {

    @Test
    public void cuccHostReadsItsHostFromTheProperties() {
        assertEquals("http://127.0.0.1:8080", new CuccHost("CUCC", 1).getProduceDzh());
    }

    @Test
    public void theSharedStoreResolvesTheEndpointsPutInIt() {
        ConfigStore store = InstanceHolder.getInstance();
        store.put(new Endpoint("login", "http://127.0.0.1:8080/login"));

        Resolver resolver = InstanceHolder.getInstance();
        assertSame(store, resolver);
        assertEquals("http://127.0.0.1:8080/login", resolver.resolve("login").url);
        assertNull(resolver.resolve("unknown"));
    }

    @Test
    public void aTaggedValueWithoutKindIsDefault() {
        assertEquals(Kind.DEFAULT, new TaggedValue<>(null, "v").kind);
    }
}
