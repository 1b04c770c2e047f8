/*
 * Declares what an MQTT connection supplies: a client ID, a server URI, a post string and an SSL
 * flag.
 */
package cn.com.evsano.mqtt.environment;

public interface IMqttConnection {

   String getClientID();

   String getServerUri();

   String post();

   boolean isSSL();
}
