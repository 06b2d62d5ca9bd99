// Stand-in for the attribution SDK's com.zalvivio.sdk.dynamic_link.SocialMedia (no artifact under this
// name): only the type DynamicLinkConfig and its adapter name; no caller reads a member.
package com.zalvivio.sdk.dynamic_link

class SocialMedia
