package book.remote;

import Context.HttpEngine;
import Context.ResponseAdapterKeys;

import common.PreferenceEditor;

import function.ActionFunction;

import unit.UnitValue;

import net.jalvovia.headers.ConfigCompanion;
import net.jalvovia.headers.HeaderCodec;
import net.jalvovia.headers.UrlHelper;

import StringTable.StringDecoder;

/**
 * Prepares a request that sends key and value as params to a URL ending in the encoded id.
 */
public final class SettingsSyncAction implements ActionFunction {

    public final BookApi server;
    public final int id;
    public final String key;
    public final String value;

    public SettingsSyncAction(BookApi server, int id, String key, String value) {
        this.server = server;
        this.id = id;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object $this$onRequest) {
        HttpEngine engine = (HttpEngine) $this$onRequest;
        String decoded = StringDecoder.decode(-80986739725214L);
        // option is parsed from the same decoded constant for every instance.
        engine.option = ConfigCompanion.parse(decoded);
        // id goes through HeaderCodec.encode before it is appended to the base URL.
        UrlHelper.setUrl(engine.url,
                this.server.config.getBaseUrl() + StringDecoder.decode(-80857890706334L)
                + HeaderCodec.encode(3, String.valueOf(this.id)));
        // Reading the field initializes ResponseAdapterKeys.
        int index = ResponseAdapterKeys.index;
        PreferenceEditor params = engine.params;
        // key and value are put as given, after the URL is set.
        params.put(StringDecoder.decode(-80909430313886L), this.key);
        params.put(StringDecoder.decode(-80956674954142L), this.value);
        return UnitValue.INSTANCE;
    }
}
