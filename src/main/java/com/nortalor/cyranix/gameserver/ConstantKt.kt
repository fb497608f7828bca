package com.nortalor.cyranix.gameserver
