package com.seldevan.app
