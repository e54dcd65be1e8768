package com.lanrera.home.android.model;

import java.util.Set;

/**
 * App-wide configuration kept through Utils load and save calls.
 */
public class LanreraConf {

	private boolean configured;								// lanrera configurado si o no
	private int lanrera_wifi_id;								// id de wifi de lanrera
	/**
	 * Comma-separated hub ids whose order sets the row position in the hub list.
	 */
	private String list_hub;								// listado de hubs de lanrera
	private String username;								// usuario asociado a la cuenta
	private boolean multihub;								// point to multiples hubs
	private int selectedhub;								// selected hub en el "pager"
	/**
	 * Gson JSON of whole LanreraHub objects still to unregister. Being a Set, an identical string
	 * is kept once.
	 */
	private Set<String> pending_hub;						// hubs a borrar (cuando no hay conexion en el unfollow)

	
	public boolean isConfigured() {
		return configured;
	}
	public void setConfigured(boolean configured) {
		this.configured = configured;
	}
	public int getLanrera_wifi_id() {
		return lanrera_wifi_id;
	}
	public void setLanrera_wifi_id(int lanrera_wifi_id) {
		this.lanrera_wifi_id = lanrera_wifi_id;
	}
	public String getList_hub() {
		return list_hub;
	}
	public void setList_hub(String list_hub) {
		this.list_hub = list_hub;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}

	public boolean isMultihub() {
		return multihub;
	}

	public void setMultihub(boolean multihub) {
		this.multihub = multihub;
	}

	public int getSelectedhub() {
		return selectedhub;
	}

	public void setSelectedhub(int selectedhub) {
		this.selectedhub = selectedhub;
	}

	public Set<String> getPending_hub() {
		return pending_hub;
	}

	public void setPending_hub(Set<String> pending_hub) {
		this.pending_hub = pending_hub;
	}
}
