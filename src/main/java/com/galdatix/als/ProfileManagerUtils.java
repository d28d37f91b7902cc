package com.galdatix.als;

class ProfileManagerUtils
{
}
