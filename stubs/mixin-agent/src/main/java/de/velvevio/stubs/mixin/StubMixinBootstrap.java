// Stand-in for the Mixin launch service bootstrap: names the stub Mixin agent's service so
// Mixin's service lookup boots it (nothing else to prepare when running as a -javaagent).
package de.velvevio.stubs.mixin;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public final class StubMixinBootstrap implements IMixinServiceBootstrap {
    @Override
    public String getName() {
        return StubMixinService.NAME;
    }

    @Override
    public String getServiceClassName() {
        return StubMixinService.class.getName();
    }

    @Override
    public void bootstrap() {
    }
}
