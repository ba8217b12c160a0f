package com.solbetor.myfield.clock_in.loader
